/*
 * Registers an account in two steps: a send-code click posts the mobile number to the SMS URL,
 * then the signup click posts number, code and password to the signup URL. After the SMS post, a
 * Timer runs CountdownTask every second, and refreshSendCodeButton redraws the send-code button
 * from the shared countdown field. Server replies go to RegisterSendCodeHandler and
 * RegisterSuccessHandler, which receive this activity.
 */
package com.solnelix.app.shop;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.AppUtils;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

import java.util.Timer;
import java.util.TimerTask;

@Deprecated
public class RegisterActivity extends BaseActivity {

	/**
	 * 60 is the idle value: refreshSendCodeButton enables the button only when countdown is
	 * exactly 60 and treats every other value as seconds still to wait.
	 */
	public int countdown = 60;
	Button sendCodeButton;
	Button registerButton;
	private WebView agreementView;
	private EditText mobileInput;
	private EditText captchaInput;
	private EditText passwordInput;
	private CheckBox agreeCheckBox;
	Handler countdownHandler;
	
	//根据倒计时刷新获取验证码按钮
	static void refreshSendCodeButton(RegisterActivity activity) {
		// With countdown 45 the button reads 45 followed by the retry text and cannot be clicked;
		// at 60 it is enabled again with the original label.
		if(activity.countdown != 60) {
			activity.sendCodeButton.setText(activity.countdown + "秒后重新获取");
			activity.sendCodeButton.setEnabled(false);
			activity.sendCodeButton.setClickable(false);
		} else {
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setClickable(true);
			activity.sendCodeButton.setText("获取短信验证码");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回
		case R.id.back_button:
			onBackPressed();
			break;
		//注册
		case R.id.signup_button: {
			// Checks mobile, then code, then password, toasts the first blank field and stops
			// there; the request is sent only when all three are filled.
			String mobile = mobileInput.getText().toString();
			String captcha = captchaInput.getText().toString();
			String password = passwordInput.getText().toString();
			if(AppUtils.isBlank(mobile)) {
				ToastShow("请填写手机号");
				break;
			}
			if(AppUtils.isBlank(captcha)) {
				ToastShow("请填写验证码");
				break;
			}
			if(AppUtils.isBlank(password)) {
				ToastShow("请填写密码");
				break;
			}
			
			RequestParams params = new RequestParams();
			params.put("mobile", mobile);	//手机号码
			params.put("captcha", captcha);	//短信验证码
			params.put("passwd", password);	//初始密码
			
			// The mobile number is handed to the success handler along with this activity, and the
			// progress dialog is shown only after the post call returns.
			ApiClient.post(ApiConfig.signupUrl, params, new RegisterSuccessHandler(this,mobile));
			showDialog("注册中...");
		}
			break;
		//发送验证码
		case R.id.send_code_button: {
			// The code request carries type 0, while ResetPassActivity sends type 1 to the same
			// SMS URL.
			String mobile = mobileInput.getText().toString();
			if(AppUtils.isBlank(mobile)) {
				Toast.makeText(context, "请填写手机号码", Toast.LENGTH_SHORT).show();
			} else {
				RequestParams params = new RequestParams();
				params.put("mobile", mobile);
				params.put("type", "0");
				// The countdown is scheduled right after the post call returns, with no delay and
				// a 1000 ms period, so it runs whatever the SMS reply turns out to be.
				TimerTask timeTask = new CountdownTask(this);
				Timer timer = new CancelableTimer(timeTask);
				ApiClient.post(ApiConfig.smsSubmitUrl, params, new RegisterSendCodeHandler(this));
				timer.schedule(timeTask, 0 , 1000);
			}
		}
			break;
		//显示或隐藏用户协议
		case R.id.read_agreement_button: {
			// GONE removes the agreement view from the layout instead of merely hiding it; the
			// page itself is loaded once in onCreate.
			if(agreementView.getVisibility() == View.VISIBLE) {
				agreementView.setVisibility(View.GONE);
			} else {
				agreementView.setVisibility(View.VISIBLE);
			}
		}
			break;
		// Ids not handled here, such as any other clickable view, fall back to BaseActivity's
		// onClick.
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_register);
		
		setTitle("用户注册");
		
		// The handler holds this activity so countdown updates can reach the button.
		countdownHandler = new RegisterCountdownHandler(this);
		
		findViewById(R.id.title_back_layout);
		findViewById(R.id.back_button);
		
		sendCodeButton = (Button)findViewById(R.id.send_code_button);
		registerButton = (Button)findViewById(R.id.signup_button);
		View readAgreementButton = findViewById(R.id.read_agreement_button);
		
		agreementView = (WebView)findViewById(R.id.agreement);
		// The agreement page comes from the app's bundled assets, so showing it needs no network.
		agreementView.loadUrl("file:///android_asset/html/user_agreement.html");
		mobileInput = (EditText)findViewById(R.id.mobile_input);
		captchaInput = (EditText)findViewById(R.id.captcha_input);
		passwordInput = (EditText)findViewById(R.id.password_input);
		agreeCheckBox = (CheckBox)findViewById(R.id.reciprocal_agreeCheckbox);
		agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckListener(this));
    }

	/**
	 * Initialize the contents of the options menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.common_actions, menu);
		return true;
	}
    
}
