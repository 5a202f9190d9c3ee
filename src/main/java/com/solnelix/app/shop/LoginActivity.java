/*
 * Sign-in screen. onClick opens the reset-password and register screens, or validates the phone
 * and password fields. When both are filled, it posts them to the sign-in endpoint, hands the
 * reply to LoginCallback and shows a progress dialog. Other ids fall through to BaseActivity.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.AppUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

/**
 * 用户登录页面
 */
public class LoginActivity extends BaseActivity
{
	private EditText phoneEdit;
	
	private EditText passwordEdit;
	
	private View rootView;
	
	/**
	 * 控件点击事件监听器
	 */
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		//忘记密码
		case R.id.reset_pass_button:
			Intent intent = new Intent(context, ResetPassActivity.class);
			startActivity(intent);
			break;
		//注册
		case R.id.login_register_button:
			Intent registerIntent = new Intent(context, RegisterActivity.class);
			startActivity(registerIntent);
			break;
		//登录
		case R.id.login_touris_button:
			
			//获取用户名和密码
			String phone = phoneEdit.getText().toString();
			String password = passwordEdit.getText().toString();
			
			// Either field being blank is enough to stop the request. One toast covers both cases.
			if (AppUtils.isBlank(phone) || AppUtils.isBlank(password))
			{
				ToastShow("用户名和密码不能为空");
			}
			else
			{
				//提交登录到服务端
				RequestParams params = new RequestParams();
				// The server expects the keys "mobile" and "passwd", not the field names used
				// here.
				params.put("mobile", phone);
				params.put("passwd", password);
				ApiClient.post(ApiConfig.signinUrl, params, new LoginCallback(this));
				// The dialog opens right after the asynchronous POST is queued. Closing it is left
				// to LoginCallback.
				showDialog("登录中...");
			}
			
			break;
		default:
			super.onClick(view);
			break;
			
		}
	}
	
	/**
	 * 初始化界面
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("用户登录");
		
		// The layout is inflated into rootView first and then set as the content, so the field
		// keeps a reference to the whole screen.
		this.rootView = View.inflate(this, R.layout.login_activity, null);
		setContentView(this.rootView);
		
		findViewById(R.id.login_touris_button);
		findViewById(R.id.login_register_button);
		findViewById(R.id.login_tourist_button);
		
		//绑定输入框
		this.phoneEdit = (EditText)findViewById(R.id.login_phone_edit);
		this.passwordEdit = (EditText)findViewById(R.id.login_password_edit);
		
		findViewById(R.id.reset_pass_button);
	}
	
	/**
	 * 创建菜单项
	 */
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.login, menu);
		// Returning true makes the menu inflated from R.menu.login visible.
		return true;
	}
}
