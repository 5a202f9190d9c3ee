package com.solnelix.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.net.ApiResponseHandler;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private static int mobiles;

	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	/** A POST to the stand-in server from outside the app (another device), e.g. "user/signin". */
	private static void post(String call, String... pairs) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
		}
		HttpURLConnection http = (HttpURLConnection) new URL(TestServer.SERVER.baseUrl() + "/api/" + call).openConnection();
		http.setDoOutput(true);
		try (OutputStream out = http.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		http.getInputStream().readAllBytes();
	}

	/** A mobile no test has used. */
	private static String newMobile() {
		return "1370" + String.format("%06d", System.currentTimeMillis() % 1000000) + (mobiles++ % 10);
	}

	/** A new user with password "pw1", signed up on the server, with a complete profile when asked. */
	private static String user(boolean filled) throws Exception {
		String mobile = newMobile();
		post("sms/submit", "mobile", mobile, "type", "0");
		post("user/signup", "mobile", mobile, "captcha", TestServer.SERVER.smsCode(mobile), "passwd", "pw1");
		if (filled) {
			post("user/profile", "user_token", TestServer.SERVER.user(mobile).token(), "name", "钱伟", "gender", "1", "qq", "30003",
					"wechat", "qianwei", "bank_id", "招商银行");
		}
		return mobile;
	}

	/** Opens the user centre from the action bar's menu, signing the user in at its gate. */
	private static MainActivity userCentre(String mobile) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.action_settings);
		signIn(next(main, LoginActivity.class), mobile, "pw1");
		TestServer.waitFor(app()::isLoggedIn);
		shadowOf(main).clickMenuItem(R.id.action_settings);
		MainActivity centre = next(main, MainActivity.class);
		TestServer.waitFor(() -> centre.findViewById(R.id.logout_button) != null);
		return centre;
	}

	/** The activity that the given one started last, created and shown. */
	private static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	private static void toast(String text) {
		TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static LoginActivity signIn(LoginActivity login, String mobile, String password) {
		type(login, R.id.login_phone_edit, mobile);
		type(login, R.id.login_password_edit, password);
		click(login, R.id.login_touris_button);
		return login;
	}

	/** The showing dialog that holds the view id. */
	private static View dialog(int id) {
		TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(id) != null));
		return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null).findFirst().get().findViewById(id);
	}

	private static BaseApplication app() {
		return BaseApplication.getInstance();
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
		assertEquals("钱伟", ((EditText) profile.findViewById(R.id.nameText)).getText().toString());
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
	public void signedInResetChangesTheOwnPassword() throws Exception {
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

	@Test
	public void anUnknownTokenAlsoBringsTheSignOutAlert() {
		RequestParams params = new RequestParams();
		params.put("user_token", "none");
		ApiClient.get(ApiConfig.userInfoUrl, params, new ApiResponseHandler());
		assertEquals("登录已失效，请重新登录", ((TextView) dialog(R.id.message_text)).getText().toString());
	}
}
