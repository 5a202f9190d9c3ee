/*
 * Feedback screen that checks the feedback and contact fields and posts them to the guestbook
 * endpoint together with the app's version name. onCreate binds the two inputs and the submit
 * button, and fills the contact field from the signed-in user's mobile number. onClick handles
 * only the submit button and passes every other id to BaseActivity. The server reply goes to
 * FeedbackCallback, which receives this activity.
 */
package com.solnelix.app.shop;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.AppUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

/**
 * 反馈界面
 */
public class FeedBackActivity extends BaseActivity
{
	//反馈内容输入栏
	private EditText contentEdit;
	
	//联系方式输入栏
	private EditText contactEdit;
	
	//提交按钮
	private Button submitButton;
	
	/**
	 * 控件点击事件监听器
	 */
	@Override
	public void onClick(View v)
	{
		// The submit button is registered with this activity as its listener in onCreate, so its
		// taps arrive here.
		switch (v.getId())
		{
		//提交反馈
		case R.id.feedback_submit_button:
			
			//获取反馈内容和联系方式
			String content = contentEdit.getText().toString();
			String contact = contactEdit.getText().toString();
			
			//验证反馈内容和联系方式
			if (AppUtils.isBlank(content))
			{
				// Content is checked before contact, so only one toast shows per tap.
				Toast.makeText(this.context, "请填写反馈内容", Toast.LENGTH_SHORT).show();
			}
			else if (AppUtils.isBlank(contact))
			{
				Toast.makeText(this.context, "请填写您的联系方式", Toast.LENGTH_SHORT).show();
			//提交反馈
			}
			else
			{
				//获取应用版本
				String version = null;
				// The version name is read from this app's own package info with flags 0, so it
				// always describes the installed package.
				PackageManager packageManager = this.activity.getPackageManager();
				PackageInfo packageInfo = null;
				try
				{
					packageInfo = packageManager.getPackageInfo(this.activity.getPackageName(), 0);
				}
				catch (PackageManager.NameNotFoundException e) {}
				version = packageInfo.versionName;
				
				//封装网络请求参数
				RequestParams params = new RequestParams();
				// The request carries exactly three keys: version, content and contact. The text
				// is sent as typed, because the blank check only rejects empty or blank input.
				params.put("version", version);
				params.put("content", content);
				params.put("contact", contact);
				// The POST returns before the server replies. FeedbackCallback gets a reference to
				// this activity so it can act on the screen when the reply arrives.
				ApiClient.post(ApiConfig.guestbookSubmitUrl, params, new FeedbackCallback(this));
			}
			break;
		//调用父类的点击事件监听器
		default:
			// Any other clickable view is handled by BaseActivity's listener.
			super.onClick(v);
			break;
			
		}
	}
	
	/**
	 * 初始化事件
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_activity);
		
		setTitle(getResources().getString(R.string.feedback_name));
		
		//init editors
		this.contentEdit = ((EditText)findViewById(R.id.feebak_content_edit));
		this.contactEdit = ((EditText)findViewById(R.id.feebak_mobile_edit));
		
		//绑定提交按钮
		this.submitButton = ((Button)findViewById(R.id.feedback_submit_button));
		this.submitButton.setOnClickListener(this);
		
		//自动填充已登录用户的手机号
		if (this.app.getUserInfo() != null)
		{
			// This only pre-fills the field, so the user can still change it. If no user is
			// stored, the field starts empty and the blank check on submit stays in force.
			this.contactEdit.setText(this.app.getUserInfo().getMobile());
		}
	}
}
