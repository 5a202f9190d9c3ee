/*
 * Resets the password, or changes it for a logged-in user, with an SMS code. A send-code click
 * posts the mobile with type 1 and starts a one-second Timer task. A reset click posts mobile,
 * code and new password to the reset URL, and the replies go to SendCodeCallback and
 * ResetPassCallback. The countdown field and refreshSendCodeButton follow the same rule as in
 * RegisterActivity, with 60 meaning the button is idle.
 */
package com.solnelix.app.shop;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.AppUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

import java.util.Timer;
import java.util.TimerTask;

public class ResetPassActivity extends BaseActivity {

	/**
	 * 60 marks idle: refreshSendCodeButton disables the button for every other value.
	 */
	public int countdown = 60;
	Button sendCodeButton;
	private EditText mobileInput;
	private EditText captchaInput;
	private EditText passwordInput;
	Handler countdownHandler;
	
	//根据倒计时刷新获取验证码按钮
	static void refreshSendCodeButton(ResetPassActivity activity) {
		// With countdown 30 the label becomes 30 plus the retry text and the button is disabled;
		// back at 60 the original label returns and clicks work again.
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
		case R.id.send_code_button:
			// The mobile is always read from the input, which for a logged-in user was prefilled
			// and locked in onCreate.
			String mobile = mobileInput.getText().toString();
            if(AppUtils.isBlank(mobile)) {
                Toast.makeText(context, "请填写手机号码", Toast.LENGTH_SHORT).show();
            } else {
                RequestParams params = new RequestParams();
                params.put("mobile", mobile);
                params.put("type", "1");
                // The timer starts with no delay and a 1000 ms period as soon as the post call
                // returns, not when the server answers.
                TimerTask timeTask = new ResetPassCountdownTask(this);
                Timer timer = new CancellableTimer(timeTask);
                ApiClient.post(ApiConfig.smsSubmitUrl, params, new SendCodeCallback(this));
                timer.schedule(timeTask, 0 , 1000);
            }
			break;
		case R.id.reset_pass_button:
			String loginMobile = mobileInput.getText().toString();
			String captcha = captchaInput.getText().toString();
			String password = passwordInput.getText().toString();

            // Checks mobile, code and new password in that order and stops at the first blank one,
            // each with its own toast.
            if(AppUtils.isBlank(loginMobile)) {
                ToastShow("请填写登录手机号");
            } else if(AppUtils.isBlank(captcha)) {
                ToastShow("请输入短信验证码");
            } else if(AppUtils.isBlank(password)) {
                ToastShow("请输入新密码");
            } else {
                RequestParams params = new RequestParams();
                params.put("mobile", loginMobile);
                params.put("captcha", captcha);
                params.put("passwd", password);
                
                // Unlike RegisterActivity, the progress dialog is shown before the request is
                // posted.
                showDialog("密码修改中...");

                ApiClient.post(ApiConfig.userResetUrl, params, new ResetPassCallback(this));
            }
			break;
		// Any other id falls back to BaseActivity's onClick.
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_reset_pass);
		
		setTitle("重置密码");
		
		countdownHandler = new CountdownHandler(this);

		mobileInput = (EditText)findViewById(R.id.mobile_input);
		captchaInput = (EditText)findViewById(R.id.captcha_input);
		passwordInput = (EditText)findViewById(R.id.password_input);
		sendCodeButton = (Button)findViewById(R.id.send_code_button);
		View resetPassButton = findViewById(R.id.reset_pass_button);

		//已登录时为修改密码,手机号不可编辑
		if(app.isLoggedIn()) {
			setTitle("修改密码");
			mobileInput.setText(app.getUserInfo().getMobile());
			mobileInput.setEnabled(false);
			captchaInput.requestFocus();
		}
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.common_actions, menu);
		return true;
	}
    
}
