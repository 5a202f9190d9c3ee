package com.solnelix.app.shop;

import static com.solnelix.app.shop.TestServer.app;
import static com.solnelix.app.shop.TestServer.click;
import static com.solnelix.app.shop.TestServer.newMobile;
import static com.solnelix.app.shop.TestServer.next;
import static com.solnelix.app.shop.TestServer.post;
import static com.solnelix.app.shop.TestServer.signIn;
import static com.solnelix.app.shop.TestServer.text;
import static com.solnelix.app.shop.TestServer.toast;
import static com.solnelix.app.shop.TestServer.type;
import static com.solnelix.app.shop.TestServer.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	/** Opens the user centre from the action bar's menu, signing the user in at its gate. */
	private static MainActivity userCentre(String mobile) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.action_settings);
		signIn(next(main, LoginActivity.class), mobile, "pw1");
		TestServer.waitFor(app()::isLoggedIn);
		shadowOf(main).clickMenuItem(R.id.action_settings);
		MainActivity centre = next(main, MainActivity.class);
		// the centre's own user reply follows the screen's sign-in refresh, which signs the user in again when it comes
		TestServer.waitFor(() -> centre.findViewById(R.id.mobile_text) != null && mobile.equals(TestServer.text(centre, R.id.mobile_text)));
		return centre;
	}

	/** The showing dialog that holds the view id. */
	private static View dialog(int id) {
		TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(id) != null));
		return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null).findFirst().get().findViewById(id);
	}

	@Test
	public void signInThroughTheGateBindsPush() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.submit_radio);
		LoginActivity login = next(main, LoginActivity.class);
		signIn(login, ShopServer.DEMO_MOBILE, "");
		toast("用户名和密码不能为空");
		signIn(login, ShopServer.DEMO_MOBILE, ShopServer.DEMO_PASSWORD);
		TestServer.waitFor(login::isFinishing);
		toast("登录成功");
		ShopServer.User user = TestServer.SERVER.user(ShopServer.DEMO_MOBILE);
		assertTrue(app().isLoggedIn());
		assertEquals(user.token(), app().getUserToken());
		assertTrue(app().getPreferences("user").getString("user", "").contains(user.token()));
		TestServer.waitFor(() -> user.pushId().equals(app().getExtra("push_user_id")));
		click(main, R.id.submit_radio);
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void incompleteProfileIsCompletedAfterSignIn() throws Exception {
		String mobile = user(false);
		LoginActivity login = signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), mobile, "pw1");
		dialog(R.id.dialog_button).performClick();
		PerfectProfileActivity profile = next(login, PerfectProfileActivity.class);
		assertTrue(login.isFinishing());
		assertEquals(View.GONE, profile.findViewById(R.id.tlrowbelankid).getVisibility());
		click(profile, R.id.submitButton);
		toast("请填写姓名");
		type(profile, R.id.nameText, "周芳");
		click(profile, R.id.genderWoman);
		type(profile, R.id.qqText, "20002");
		type(profile, R.id.wechatText, "zhoufang");
		click(profile, R.id.submitButton);
		TestServer.waitFor(profile::isFinishing);
		toast("账号信息修改成功");
		ShopServer.User user = TestServer.SERVER.user(mobile);
		assertEquals("周芳 2 20002 zhoufang", user.get("name") + " " + user.get("gender") + " " + user.get("qq") + " " + user.get("wechat"));
		assertFalse(app().getUserInfo().isNeed_fill());
		assertTrue(app().getPreferences("user").getString("user", "").contains("zhoufang"));
		assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void storedUserIsRestoredAndRefreshedUntilTheServerRefusesIt() throws Exception {
		String mobile = user(false);
		signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), mobile, "pw1");
		TestServer.waitFor(app()::isLoggedIn);
		TestServer.SERVER.user(mobile).balance = new BigDecimal("12.50");
		// The next start: the new process has only the stored user.
		app().setLoggedIn(false);
		app().setUserInfo(null);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(app().isLoggedIn());
		TestServer.waitFor(() -> "12.50".equals(app().getUserInfo().getBalance()));

		post("user/signin", "mobile", mobile, "passwd", "pw1");
		Robolectric.buildActivity(MainActivity.class).setup();
		toast("自动登录失败,请重新登录.");
		assertFalse(app().isLoggedIn());
		assertTrue(app().getPreferences("user").getAll().isEmpty());
	}

	@Test
	public void registerWithTheSmsCode() throws Exception {
		String mobile = newMobile();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.login_register_button);
		RegisterActivity register = next(login, RegisterActivity.class);
		click(register, R.id.send_code_button);
		toast("请填写手机号码");
		type(register, R.id.mobile_input, mobile);
		click(register, R.id.send_code_button);
		toast("请求已经发送");
		Button send = register.findViewById(R.id.send_code_button);
		TestServer.waitFor(() -> send.getText().toString().endsWith("秒后重新获取"));
		assertFalse(send.isEnabled());

		click(register, R.id.read_agreement_button);
		WebView agreement = register.findViewById(R.id.agreement);
		assertEquals(View.VISIBLE, agreement.getVisibility());
		assertEquals("file:///android_asset/html/user_agreement.html", shadowOf(agreement).getLastLoadedUrl());
		CheckBox agree = register.findViewById(R.id.reciprocal_agreeCheckbox);
		agree.setChecked(false);
		assertFalse(register.findViewById(R.id.signup_button).isEnabled());
		agree.setChecked(true);
		assertTrue(register.findViewById(R.id.signup_button).isEnabled());

		type(register, R.id.password_input, "pw1");
		type(register, R.id.captcha_input, "000");
		click(register, R.id.signup_button);
		toast("短信验证码错误");
		type(register, R.id.captcha_input, TestServer.SERVER.smsCode(mobile));
		click(register, R.id.signup_button);
		View go = dialog(R.id.bonus_go);
		assertEquals(TestServer.SERVER.user(mobile).token(), app().getUserToken());
		go.performClick();
		assertTrue(register.isFinishing());
		assertEquals("register", next(register, PerfectProfileActivity.class).from);
	}

	@Test
	public void resetPasswordThenOnlyTheNewOneSignsIn() throws Exception {
		String mobile = user(false);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.reset_pass_button);
		ResetPassActivity reset = next(login, ResetPassActivity.class);
		type(reset, R.id.mobile_input, mobile);
		click(reset, R.id.send_code_button);
		toast("请求已经发送");
		assertFalse(reset.findViewById(R.id.send_code_button).isEnabled());
		type(reset, R.id.captcha_input, TestServer.SERVER.smsCode(mobile));
		click(reset, R.id.reset_pass_button);
		toast("请输入新密码");
		type(reset, R.id.password_input, "pw2");
		click(reset, R.id.reset_pass_button);
		TestServer.waitFor(reset::isFinishing);
		toast("修改成功");

		signIn(login, mobile, "pw1");
		toast("手机号或密码错误");
		signIn(login, mobile, "pw2");
		TestServer.waitFor(app()::isLoggedIn);
	}

	@Test
	public void editProfileFromTheUserCentre() throws Exception {
		String mobile = user(true);
		MainActivity centre = userCentre(mobile);
		click(centre, R.id.user_info_layout);
		TestServer.waitFor(() -> centre.findViewById(R.id.save_button) != null);
		click(centre, R.id.save_button);
		PerfectProfileActivity profile = next(centre, PerfectProfileActivity.class);
		assertEquals("钱伟", text(profile, R.id.nameText));
		Spinner bank = profile.findViewById(R.id.bankSpinner);
		assertEquals("招商银行", bank.getSelectedItem());
		bank.setSelection(0);
		type(profile, R.id.wechatText, " ");
		click(profile, R.id.submitButton);
		toast("请填写微信号");
		type(profile, R.id.wechatText, "qw2");
		click(profile, R.id.submitButton);
		TestServer.waitFor(profile::isFinishing);
		ShopServer.User user = TestServer.SERVER.user(mobile);
		assertEquals("qw2 " + bank.getItemAtPosition(0), user.get("wechat") + " " + user.get("bank_id"));
		assertNull(shadowOf(profile).getNextStartedActivity());
	}

	@Test
	public void resetFromTheUserCentreFillsInTheOwnMobileAndLocksIt() throws Exception {
		MainActivity centre = userCentre(user(true));
		click(centre, R.id.user_info_layout);
		TestServer.waitFor(() -> centre.findViewById(R.id.avatar_layout) != null);
		click(centre, R.id.avatar_layout);
		ResetPassActivity reset = next(centre, ResetPassActivity.class);
		EditText mobile = reset.findViewById(R.id.mobile_input);
		assertEquals(app().getUserInfo().getMobile(), mobile.getText().toString());
		assertFalse(mobile.isEnabled());
	}

	@Test
	public void signOutFromTheUserCentre() throws Exception {
		String mobile = user(true);
		MainActivity centre = userCentre(mobile);
		ShopServer.User user = TestServer.SERVER.user(mobile);
		TestServer.waitFor(() -> !user.pushId().isEmpty());
		click(centre, R.id.logout_button);
		assertFalse(app().isLoggedIn());
		assertTrue(app().getPreferences("user").getAll().isEmpty());
		assertTrue(centre.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
		TestServer.waitFor(() -> user.pushId().isEmpty());
	}

	@Test
	public void signInElsewhereForcesSignOut() throws Exception {
		String mobile = user(true);
		MainActivity centre = userCentre(mobile);
		post("user/signin", "mobile", mobile, "passwd", "pw1");
		click(centre, R.id.balance_layout);
		dialog(R.id.message_button).performClick();
		assertFalse(app().isLoggedIn());
		assertTrue(centre.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void codeRequestsRefuseTheWrongKindOfMobile() throws Exception {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.mobile_input, ShopServer.DEMO_MOBILE);
		click(register, R.id.send_code_button);
		toast("该用户已经注册!");
		ResetPassActivity reset = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
		type(reset, R.id.mobile_input, newMobile());
		click(reset, R.id.send_code_button);
		toast("该用户尚未注册!");
		assertNull(ShadowDialog.getLatestDialog());
	}
}
