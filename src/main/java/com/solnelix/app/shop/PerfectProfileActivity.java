/*
 * Lets the signed-in user complete their profile. onCreate binds the form, hides the address and
 * bank rows when a "from" extra is present, and fills the bank spinner from R.array.bank_array. It
 * then prefills the fields from the app's UserInfo, or finishes at once if there is none. onClick
 * handles the submit button: it validates the name, gender, QQ and WeChat fields, copies all
 * values into that UserInfo, and posts them to the profile endpoint with
 * ProfileSaveResponseHandler while a progress dialog shows. Other view ids go to the base class.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.AppUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

public class PerfectProfileActivity extends BaseActivity {

	private EditText nameEdit;
	private RadioGroup genderGroup;
	private EditText qqEdit;
	private EditText wechatEdit;
	private EditText addressEdit;
	private Spinner bankSpinner;
	private EditText bankNoEdit;

	UserInfo user;
	/**
	 * The field becomes null when the extra is absent, because getStringExtra replaces the initial
	 * "". TextUtils.isEmpty treats null and "" alike.
	 */
	String from = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_profile);
		setTitle("完善个人资料");

		// 获取跳转过来的里，是否为完善界面过来的
		Intent intent = getIntent();
		from = intent.getStringExtra("from");

		this.nameEdit = (EditText) findViewById(R.id.nameText);
		this.genderGroup = (RadioGroup) findViewById(R.id.genderGroup);
		this.qqEdit = (EditText) findViewById(R.id.qqText);
		this.wechatEdit = (EditText) findViewById(R.id.wechatText);
		this.addressEdit = (EditText) findViewById(R.id.addressText);
		this.bankSpinner = (Spinner) findViewById(R.id.bankSpinner);
		this.bankNoEdit = (EditText) findViewById(R.id.bankNoText);
		findViewById(R.id.submitButton);

		// 有来源时不显示地址、卡号、开户行
		if (!TextUtils.isEmpty(from)) {
			TableRow rowAddress = (TableRow) findViewById(R.id.tlrowAddress);
			TableRow rowBankid = (TableRow) findViewById(R.id.tlrowbelankid);
			TableRow rowBankNo = (TableRow) findViewById(R.id.tlrowBankNo);
			rowAddress.setVisibility(View.GONE);
			rowBankid.setVisibility(View.GONE);
			rowBankNo.setVisibility(View.GONE);
		}

		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(context, R.array.bank_array,
						R.layout.support_simple_spinner_dropdown_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bankSpinner.setAdapter(adapter);

		user = app.getUserInfo();
		if (user != null) {
			nameEdit.setText(user.getName());
			qqEdit.setText(user.getQq());
			wechatEdit.setText(user.getWechat());
			addressEdit.setText(user.getAddress());
			bankNoEdit.setText(user.getBank_no());

			String[] banks = getResources().getStringArray(R.array.bank_array);
			// The stored bank_id is matched against the displayed names, since submit sends the
			// selected name itself as bank_id. With no match the spinner stays on its first entry.
			for (int i = 0; i < banks.length; i++) {
				if (banks[i].equals(user.getBank_id())) {
					bankSpinner.setSelection(i);
					break;
				}
			}

			// "1" checks the man button and "2" the woman button. Any other value leaves both
			// unchecked, and submit then rejects the form.
			if (user.getGender() != null) {
				if (user.getGender().equals("1")) {
					genderGroup.check(R.id.genderMan);
				} else if (user.getGender().equals("2")) {
					genderGroup.check(R.id.genderWoman);
				}
			}
		} else {
			// Without a user there is nothing to prefill and no token to send, so the screen
			// closes.
			this.finish();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submitButton:

			String name = nameEdit.getText().toString();
			String gender = "";
			// The gender code comes from the checked button's tag, so each radio button in the
			// layout needs a tag holding the value to send.
			int checkedId = genderGroup.getCheckedRadioButtonId();
			if (checkedId == R.id.genderMan || checkedId == R.id.genderWoman) {
				RadioButton radio = (RadioButton) findViewById(checkedId);
				gender = radio.getTag().toString();
			}

			String qq = qqEdit.getText().toString();
			String wechat = wechatEdit.getText().toString();
			String address = addressEdit.getText().toString();
			String bankId = bankSpinner.getSelectedItem().toString();
			String bankNo = bankNoEdit.getText().toString();

			// The checks run in order and stop at the first failure with its toast. Address and
			// bank details are never required.
			if (AppUtils.isBlank(name)) {
				ToastShow("请填写姓名");
				return;
			}

			if (AppUtils.isBlank(gender)) {
				ToastShow("请选择性别");
				return;
			}

			if (AppUtils.isBlank(qq)) {
				ToastShow("请填写QQ");
				return;
			}

			if (AppUtils.isBlank(wechat)) {
				ToastShow("请填写微信号");
				return;
			}

			// The shared UserInfo is updated before the request, so it holds the new values even
			// if the save fails.
			user.setAddress(address);
			user.setBank_id(bankId);
			user.setBank_no(bankNo);
			user.setGender(gender);
			user.setName(name);
			user.setQq(qq);
			user.setWechat(wechat);

			RequestParams params = new RequestParams();
			params.put("user_token", user.getUser_token());
			params.put("name", name);
			params.put("gender", gender);
			params.put("address", address);
			params.put("qq", qq);
			params.put("wechat", wechat);
			params.put("bank_id", bankId);
			params.put("bank_no", bankNo);

			// The progress dialog opens before the asynchronous post. ProfileSaveResponseHandler
			// receives this activity.
			showDialog("数据提交中...");
			ApiClient.post(ApiConfig.profileUrl, params,
					new ProfileSaveResponseHandler(this));
			break;

		default:
			super.onClick(view);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_product_detail, menu);
		return true;
	}

}
