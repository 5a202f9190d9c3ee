/*
 * Runs the user-centre screens of the app end to end against the shared local shop server, one
 * user journey per test: the profile, funds and withdrawals, account, licences, partner team,
 * landlord, messages, tickets and feedback. A test first signs in through the real login screen,
 * mostly through userCentre, which also opens the user centre from the drawer. It then taps its
 * way on and asserts the texts and list contents the server's answers produce, with
 * TestServer.waitFor doing every wait. Some tests change a user's balance on the server directly
 * and put it back afterwards, because every test shares the same server and demo user. The private
 * helpers at the end find team members, count expandable-list rows, pop the back stack, and answer
 * the "profile incomplete" dialog.
 */
package com.solnelix.app.shop;

import static com.solnelix.app.shop.TestServer.app;
import static com.solnelix.app.shop.TestServer.click;
import static com.solnelix.app.shop.TestServer.drawer;
import static com.solnelix.app.shop.TestServer.idle;
import static com.solnelix.app.shop.TestServer.next;
import static com.solnelix.app.shop.TestServer.pull;
import static com.solnelix.app.shop.TestServer.shown;
import static com.solnelix.app.shop.TestServer.signIn;
import static com.solnelix.app.shop.TestServer.text;
import static com.solnelix.app.shop.TestServer.toast;
import static com.solnelix.app.shop.TestServer.type;
import static com.solnelix.app.shop.TestServer.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solnelix.app.shop.fragment.AccountFragment;
import com.solnelix.app.zb.bean.Funds;
import com.solnelix.app.zb.bean.Landlord;
import com.solnelix.app.zb.bean.Partner;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * The Robolectric runner gives each test a simulated Android environment with a paused main
 * looper, which is why the helpers drive that looper by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

	@BeforeClass
	public static void server() {
		// Reading any static member makes the JVM initialise TestServer, which starts the server
		// and sets api.base before any activity in this class is built.
		TestServer.SERVER.baseUrl();
	}

	@Test
	public void userCentreAsksForSignInThenShowsTheUserFromTheActionBarAndTheDetail() {
		// The controller is kept so the later intent can be delivered to this same activity
		// instance.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = screen.get();
		// While signed out, the user-centre entry starts the login screen; next() checks that it
		// did and builds it.
		drawer(main, R.id.user_center_button);
		LoginActivity login = signIn(next(main, LoginActivity.class), ShopServer.DEMO_MOBILE, ShopServer.DEMO_PASSWORD);
		TestServer.waitFor(login::isFinishing);
		// Once signed in, the action bar's settings item starts MainActivity again, with goto set
		// to user_center.
		shadowOf(main).clickMenuItem(R.id.action_settings);
		Intent again = shadowOf(main).getNextStartedActivity();
		assertEquals("user_center", again.getStringExtra("goto"));
		// MainActivity is singleTop: the intent comes to the running screen between a pause and a resume
		screen.pause().newIntent(again).resume();
		TestServer.waitFor(() -> main.findViewById(R.id.name_text) != null && text(main, R.id.name_text).length() > 0);
		assertEquals("张晓明\t先生", text(main, R.id.name_text));
		assertEquals(ShopServer.DEMO_MOBILE, text(main, R.id.mobile_text));
		// The server's balance is brought to two decimal places to match the screen. setScale(2)
		// without a rounding mode throws ArithmeticException if that would need rounding.
		assertEquals("￥" + TestServer.SERVER.user(ShopServer.DEMO_MOBILE).balance.setScale(2), text(main, R.id.level_edit));

		click(main, R.id.user_info_layout);
		assertEquals("10001", text(main, R.id.qq_edit));
		assertEquals("zhangxm", text(main, R.id.wechat_edit));
		click(main, R.id.avatar_layout);
		// The avatar row does not change fragments; it starts ResetPassActivity, which is read
		// from the started-activity queue.
		assertEquals(ResetPassActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void fundsListTheBalanceRecordsPageByPageAndTheProfitRecords() {
		MainActivity main = userCentre(ShopServer.DEMO_MOBILE, ShopServer.DEMO_PASSWORD);
		click(main, R.id.balance_layout);
		ExpandableListView list = main.findViewById(R.id.fundsListView);
		// rows() counts child records across all date groups; the first page holds 20.
		TestServer.waitFor(() -> rows(list) > 0);
		assertEquals(20, rows(list));
		assertEquals(View.VISIBLE, main.findViewById(R.id.panel_balance).getVisibility());
		// the date groups come newest first, as the records do
		ExpandableListAdapter groups = list.getExpandableListAdapter();
		// The first record of each group is compared with the first record of the group after it,
		// and the times must strictly fall.
		for (int g = 1; g < groups.getGroupCount(); g++) {
			assertTrue(((Funds) groups.getChild(g - 1, 0)).getCtime() > ((Funds) groups.getChild(g, 0)).getCtime());
		}
		// A negative dy drags up from the end of the list, which loads the next page: 20 + 20 = 40
		// rows.
		pull(main.findViewById(R.id.containerView), -400);
		TestServer.waitFor(() -> rows(list) > 20);
		assertEquals(40, rows(list));
		// Pulling down from the top reloads from the first page, so the list drops back to 20
		// rows.
		pull(main.findViewById(R.id.containerView), 400);
		TestServer.waitFor(() -> rows(list) == 20);

		// Pops the funds fragment, returning to the user centre, where the frozen row can be
		// tapped.
		back(main);
		click(main, R.id.frozen_layout);
		ExpandableListView profits = main.findViewById(R.id.fundsListView);
		TestServer.waitFor(() -> rows(profits) > 0);
		assertEquals(View.VISIBLE, main.findViewById(R.id.panel_profit).getVisibility());
		// With a null convertView the adapter inflates a fresh row for group 0, child 0.
		View row = profits.getExpandableListAdapter().getChildView(0, 0, false, null, profits);
		assertEquals(View.GONE, row.findViewById(R.id.list_row_balance).getVisibility());
		assertTrue(((TextView) row.findViewById(R.id.list_row_title)).getText().toString().endsWith("的收益"));
	}

	@Test
	public void withdrawIsRefusedUntilProfileAndBalanceAllowItThenTakesTheBalance() throws Exception {
		// A fresh user with no profile, so the first withdrawal attempt meets the profile dialog.
		String mobile = user(false);
		MainActivity main = userCentre(mobile, "pw1");
		// no licence yet: the licence row is hidden
		assertEquals(View.INVISIBLE, main.findViewById(R.id.product_license_layout).getVisibility());
		click(main, R.id.balance_layout);
		click(main, R.id.btn_detail);
		// The first pass fills in the name but leaves the bank number empty.
		completeProfile(main, "李四", "");

		click(main, R.id.btn_detail);
		assertEquals("没有可用于提现的金额, 请刷新后再试!", ShadowToast.getTextOfLatestToast());

		// The balance is changed on the server directly. Going back makes the user centre fetch it
		// again, and the wait below sees ￥80.00.
		TestServer.SERVER.user(mobile).balance = new BigDecimal("80.00");
		back(main);
		TestServer.waitFor(() -> text(main, R.id.level_edit).equals("￥80.00"));
		click(main, R.id.balance_layout);
		click(main, R.id.btn_detail);
		// Waits past the progress dialog until the next dialog is up; with the bank number still
		// empty, that is the profile dialog again.
		TestServer.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
		completeProfile(main, "李四", "6222000011112222");

		click(main, R.id.btn_detail);
		toast("申请提现成功!");
		// A successful request takes the whole balance, leaving exactly zero.
		assertEquals(0, TestServer.SERVER.user(mobile).balance.signum());
		click(main, R.id.btn_detail);
		toast("您有一笔提现正在处理中，请耐心等待");

		// signed in on another device: the refused refresh still takes its loading overlay away
		TestServer.post("user/signin", "mobile", mobile, "passwd", "pw1");
		pull(main.findViewById(R.id.containerView), 400);
		// Passes only once no progress dialog that was ever shown is still showing.
		TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
	}

	@Test
	public void accountScreenShowsTheAccountAndLeadsToTheWithdrawalRecordsPageByPage() {
		MainActivity main = userCentre(ShopServer.DEMO_MOBILE, ShopServer.DEMO_PASSWORD);
		ShopServer.User demo = TestServer.SERVER.user(ShopServer.DEMO_MOBILE);
		BigDecimal balance = demo.balance;
		// Saved and zeroed for this block only; the finally puts the demo user's balance back, so
		// the other tests sharing the server see it unchanged.
		demo.balance = BigDecimal.ZERO;
		try {
			// AccountFragment is put on screen directly through the activity's fragment manager
			// and added to the back stack, as the app's own navigation would do.
			android.support.v4.app.FragmentTransaction show = main.mFragmentManager.beginTransaction();
			show.replace(R.id.main_frame, new AccountFragment());
			show.addToBackStack("main");
			show.commit();
			TestServer.waitFor(() -> main.findViewById(R.id.txt_amount) != null && text(main, R.id.txt_amount).length() > 0);
			assertEquals("张晓明", text(main, R.id.txt_name));
			assertEquals("6222020200001234567", text(main, R.id.txt_balance));
			assertEquals("￥0.00", text(main, R.id.txt_amount));
			click(main, R.id.btn_message);
			assertEquals("没有可用于提现的金额, 请刷新后再试!", ShadowToast.getTextOfLatestToast());
		} finally {
			demo.balance = balance;
		}

		click(main, R.id.btn_feedback);
		Intent intent = shadowOf(main).getNextStartedActivity();
		WithdrawRecordsActivity records = Robolectric.buildActivity(WithdrawRecordsActivity.class, intent).setup().get();
		ExpandableListView list = records.findViewById(R.id.withdraw_list);
		TestServer.waitFor(() -> rows(list) > 0);
		assertEquals(20, rows(list));
		// The 20 withdrawal records fall into at least three date groups.
		assertTrue(list.getExpandableListAdapter().getGroupCount() >= 3);
		View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
		assertEquals("￥100.00", ((TextView) row.findViewById(R.id.withdraw_amount)).getText().toString());
		assertEquals("已结算", ((TextView) row.findViewById(R.id.withdraw_status)).getText().toString());
		String time = ((TextView) row.findViewById(R.id.order_time)).getText().toString();
		assertTrue(time, time.matches("20\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d.*"));
		// The second page brings 2 more records, 22 in all, and the load-more footer is then gone.
		click(records, R.id.load_more_button);
		TestServer.waitFor(() -> rows(list) > 20);
		assertEquals(22, rows(list));
		assertEquals(0, list.getFooterViewsCount());
		pull(records.findViewById(R.id.withdraw_refresh_layout), 400);
		TestServer.waitFor(() -> rows(list) == 20);
		// a network failure that brings no body still ends the loading
		records.setLoadingState();
		// The casts to String choose the callback overload whose body is null; setLoadingState on
		// the line before gives the callback a loading state to end.
		new RefreshWithdrawCallback(records).onFailure(new java.io.IOException(), (String) null);
		assertFalse(records.loading);

		click(main, R.id.view_profile);
		assertEquals(PerfectProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// This button signs out: the screen finishes, the app reports that no one is signed in,
		// and a fresh MainActivity is started.
		click(main, R.id.btn_settings);
		assertTrue(main.isFinishing());
		assertFalse(app().isLoggedIn());
		assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void productLicencesListTheUsersLicencesAndOpenTheirCertificate() {
		MainActivity main = userCentre(ShopServer.DEMO_MOBILE, ShopServer.DEMO_PASSWORD);
		// The licence row is only shown once the server's answer lists licences for the demo user.
		TestServer.waitFor(() -> main.findViewById(R.id.product_license_layout).getVisibility() == View.VISIBLE);
		click(main, R.id.product_license_layout);
		ListView list = main.findViewById(R.id.list);
		TestServer.waitFor(() -> list.getAdapter().getCount() > 0);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("芦荟舒缓凝胶", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
		assertEquals("代理", ((TextView) row.findViewById(R.id.product_license_level)).getText().toString());
		// Tapping the first licence shows a web view, whose last URL points at the server's
		// certificate page.
		shadowOf(list).performItemClick(0);
		TestServer.waitFor(() -> main.findViewById(R.id.webview) != null);
		String url = shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl();
		assertTrue(url, url.startsWith(TestServer.SERVER.baseUrl() + "/cert?"));
	}

	@Test
	public void partnerShowsTheTeamAMembersTeamAndTheirSales() {
		MainActivity main = userCentre(ShopServer.DEMO_MOBILE, ShopServer.DEMO_PASSWORD);
		click(main, R.id.partner_layout);
		// Waits for the partner page's own name field to be filled from the server.
		TestServer.waitFor(() -> text(main, R.id.name).length() > 0);
		assertEquals("张晓明\t先生", text(main, R.id.name));
		assertEquals("收益 ￥", text(main, R.id.income_label));
		assertEquals("我的团队", text(main, R.id.team_label));
		ListView team = main.findViewById(R.id.team_list);
		// member() returns the member's position in the team list; tapping it opens that member's
		// page.
		shadowOf(team).performItemClick(member(team, "李娜"));
		// The member page reuses the same ids, so the wait asks for the view and for the new name.
		TestServer.waitFor(() -> main.findViewById(R.id.name) != null && text(main, R.id.name).equals("李娜\t女士"));
		assertEquals("贡献 ￥", text(main, R.id.income_label));
		assertEquals("他的团队", text(main, R.id.team_label));
		assertEquals("张晓明", text(main, R.id.teacher_name));
		ListView hers = main.findViewById(R.id.team_list);
		assertTrue(member(hers, "赵敏") > 0);
		// the teacher's header is no member: tapping it opens nothing
		Fragment shown = shown(main);
		// Position 0 on a member's page is the teacher's header.
		shadowOf(hers).performItemClick(0);
		idle();
		assertEquals(shown, shown(main));

		// On the partner page this button leads to the team's sales list.
		click(main, R.id.btn_invite);
		ListView sales = main.findViewById(R.id.list);
		TestServer.waitFor(() -> sales.getAdapter().getCount() >= 2);
		View row = sales.getAdapter().getView(0, null, sales);
		assertEquals("李娜", ((TextView) row.findViewById(R.id.team_record_name)).getText().toString());
		assertEquals("玫瑰精华面膜", ((TextView) row.findViewById(R.id.team_record_product_name)).getText().toString());
	}

	@Test
	public void landlordShowsTheSummaryTheLandAndALandsProfit() {
		MainActivity main = userCentre(ShopServer.DEMO_MOBILE, ShopServer.DEMO_PASSWORD);
		drawer(main, R.id.landlord_button);
		// Waits until the status differs from the zero-count text, then checks only the shape of
		// the numbers.
		TestServer.waitFor(() -> !text(main, R.id.status_text).equals("当前0人，距离大地主还差50人"));
		assertTrue(text(main, R.id.status_text), text(main, R.id.status_text).matches("当前\\d+人，距离.+还差\\d+人"));
		BigDecimal direct = new BigDecimal(text(main, R.id.wait_ship_order_text).replace("直属收益：￥", ""));
		BigDecimal indirect = new BigDecimal(text(main, R.id.wait_audit_order_text).replace("间接收益：￥", ""));
		// The total shown must equal direct plus indirect. BigDecimal.add keeps the larger scale,
		// so "12.30" + "1.20" gives "13.50", which matches a two-decimal display.
		assertEquals("￥" + direct.add(indirect), text(main, R.id.next_status_text));

		click(main, R.id.show_orders_button);
		ExpandableListView land = main.findViewById(R.id.list_view);
		TestServer.waitFor(() -> land.getExpandableListAdapter().getGroupCount() >= 2);
		int group = 0;
		// Linear search for 李娜's group; if there is none, getGroup runs past the end and throws.
		while (!((Landlord) land.getExpandableListAdapter().getGroup(group)).getUser_name().equals("李娜")) {
			group++;
		}
		assertEquals("赵敏", ((Landlord) land.getExpandableListAdapter().getChild(group, 0)).getUser_name());
		// performItemClick takes a flat list position, so the group's packed position is converted
		// first.
		shadowOf(land).performItemClick(land.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)));
		TestServer.waitFor(() -> main.findViewById(R.id.body_list) != null);
		ListView profits = main.findViewById(R.id.body_list);
		TestServer.waitFor(() -> profits.getAdapter().getCount() >= 2);
		View row = profits.getAdapter().getView(0, null, profits);
		assertEquals("玫瑰精华面膜", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("12件", ((TextView) row.findViewById(R.id.count)).getText().toString());
		assertEquals("￥39.78", ((TextView) row.findViewById(R.id.money)).getText().toString());
	}

	@Test
	public void messagesFromTheUserCentreShowTheConversationAndTakeANewMessage() {
		MainActivity main = userCentre(ShopServer.DEMO_MOBILE, ShopServer.DEMO_PASSWORD);
		shadowOf(main).clickMenuItem(R.id.action_msg);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
		MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
		ListView list = messages.findViewById(R.id.message_list_view);
		TestServer.waitFor(() -> list.getAdapter().getCount() > 0);
		// The conversation's length before sending, which later checks compare against.
		int count = list.getAdapter().getCount();
		// an empty message is refused by the server and nothing is added
		click(messages, R.id.message_send_button);
		// With no text entered, the wait is only for the request to end; the count must not
		// change.
		TestServer.waitFor(() -> !messages.loading);
		assertEquals(count, list.getAdapter().getCount());

		EditText input = messages.findViewById(R.id.message_content_edit);
		input.setText("请问什么时候发货？");
		click(messages, R.id.message_send_button);
		TestServer.waitFor(() -> list.getAdapter().getCount() == count + 1);
		// A successful send clears the input box.
		assertEquals("", input.getText().toString());
		View last = list.getAdapter().getView(count, null, list);
		assertEquals("请问什么时候发货？", ((TextView) last.findViewById(R.id.message_content_text)).getText().toString());
		// The new message, at position count, must be drawn with item view type 1.
		assertEquals(1, list.getAdapter().getItemViewType(count));
		// pulling down reloads the whole conversation; the adapter keeps each message once
		pull(messages.findViewById(R.id.message_refresh_layout), 400);
		TestServer.waitFor(() -> !messages.loading);
		assertEquals(count + 1, list.getAdapter().getCount());
	}

	@Test
	public void ticketsAreCreatedRepliedToAndClosed() {
		// Only the sign-in is needed; the ticket screen is built directly rather than reached
		// through the main screen.
		signIn();
		ActivityController<TicketActivity> screen = Robolectric.buildActivity(TicketActivity.class).setup();
		TicketActivity tickets = screen.get();
		ListView list = tickets.findViewById(R.id.ticket_list);
		shadowOf(tickets).clickMenuItem(R.id.create_ticket);
		Dialog create = ShadowDialog.getLatestDialog();
		((EditText) create.findViewById(R.id.input_ticket_content)).setText("订单一直没有发货");
		// With a content but no title the submission fails; the toast appears and the dialog stays
		// open for the title to be added.
		create.findViewById(R.id.input_ticket_submit).performClick();
		toast("工单提交失败");
		assertTrue(create.isShowing());
		((EditText) create.findViewById(R.id.input_ticket_title)).setText("发货问题");
		create.findViewById(R.id.input_ticket_submit).performClick();
		TestServer.waitFor(() -> !create.isShowing() && !tickets.loading && tickets.tickets.size() > 0);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("发货问题", ((TextView) row.findViewById(R.id.tv_ticket_item_title)).getText().toString());
		// The new ticket's status shows as "0"; after it is closed, status 2 shows as "√".
		assertEquals("0", ((TextView) row.findViewById(R.id.tv_ticket_status)).getText().toString());

		shadowOf(list).performItemClick(0);
		Intent intent = shadowOf(tickets).getNextStartedActivity();
		// Pausing and stopping the list screen stands for the detail screen covering it; restart
		// and resume at the end make it load the tickets again.
		screen.pause().stop();
		TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class, intent).setup().get();
		ListView replies = detail.findViewById(R.id.reply_list);
		TestServer.waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 1);
		assertEquals("订单一直没有发货", ((TextView) replies.getAdapter().getView(0, null, replies).findViewById(R.id.reply_content_text)).getText().toString());
		click(detail, R.id.send_button);
		// An empty reply is refused before anything is sent: the toast is already there, with no
		// wait.
		assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
		type(detail, R.id.reply_content_input, "麻烦尽快处理");
		click(detail, R.id.send_button);
		TestServer.waitFor(() -> replies.getAdapter().getCount() == 2);
		assertEquals("回复提交成功", ShadowToast.getTextOfLatestToast());
		View reply = replies.getAdapter().getView(1, null, replies);
		assertEquals("麻烦尽快处理", ((TextView) reply.findViewById(R.id.ticket_reply_content)).getText().toString());

		shadowOf(detail).clickMenuItem(R.id.close_ticket);
		// Closing the ticket hides its status bar on the detail screen.
		TestServer.waitFor(() -> detail.findViewById(R.id.ticket_status_layout).getVisibility() == View.GONE);
		assertEquals("工单关闭成功", ShadowToast.getTextOfLatestToast());
		detail.finish();
		screen.restart().resume();
		TestServer.waitFor(() -> tickets.tickets.get(0).getStatus() == 2);
		assertEquals("√", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_ticket_status)).getText().toString());
	}

	@Test
	public void feedbackFromTheSettingsNeedsTextAndIsSent() {
		MainActivity main = userCentre(ShopServer.DEMO_MOBILE, ShopServer.DEMO_PASSWORD);
		shadowOf(main).clickMenuItem(android.R.id.home);
		// The drawer's contents must exist before the settings menu item is tapped.
		TestServer.waitFor(() -> main.findViewById(R.id.user_center_button) != null);
		shadowOf(main).clickMenuItem(R.id.menu_setting);
		TestServer.waitFor(() -> main.findViewById(R.id.txt_feedback) != null);
		click(main, R.id.txt_feedback);
		Intent intent = shadowOf(main).getNextStartedActivity();
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
		// The feedback form comes with the signed-in user's mobile already filled in.
		assertEquals(ShopServer.DEMO_MOBILE, text(feedback, R.id.feebak_mobile_edit));
		click(feedback, R.id.feedback_submit_button);
		assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.feebak_content_edit, "希望增加夜间模式");
		click(feedback, R.id.feedback_submit_button);
		TestServer.waitFor(feedback::isFinishing);
		assertEquals("您的反馈信息已经提交了", ShadowToast.getTextOfLatestToast());
	}

	/** The list position of the team member with this name, or -1. */
	private static int member(ListView list, String name) {
		// Needs more than one item because position 0 can be a header, not a member. Only
		// Partner.Team items are matched by name, so a header is never returned.
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof Partner.Team && ((Partner.Team) item).getName().equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/** Answers the "profile incomplete" dialog: fills in the profile the dialog opens and hands its result back. */
	private static void completeProfile(MainActivity main, String name, String bankNo) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("个人信息尚未完善", ((TextView) dialog.findViewById(R.id.loading_title)).getText().toString());
		// The dialog's button starts PerfectProfileActivity from the main screen, and the intent
		// is taken from main's started-activity queue.
		dialog.findViewById(R.id.dialog_button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		PerfectProfileActivity profile = Robolectric.buildActivity(PerfectProfileActivity.class, intent).setup().get();
		type(profile, R.id.nameText, name);
		((RadioGroup) profile.findViewById(R.id.genderGroup)).check(R.id.genderWoman);
		type(profile, R.id.qqText, "20002");
		type(profile, R.id.wechatText, "lisi");
		type(profile, R.id.bankNoText, bankNo);
		profile.findViewById(R.id.submitButton).performClick();
		TestServer.waitFor(profile::isFinishing);
		// The profile screen is built separately from main, so Robolectric does not pass its
		// result back; the RESULT_OK is delivered to main by hand, and the idle lets main act on
		// it.
		shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
		idle();
	}

	/** A new MainActivity, signed in through the login screen, showing the user centre. */
	private static MainActivity userCentre(String mobile, String password) {
		// A fresh MainActivity: the login below and the drawer tap both act on this instance.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the first start's tour offer, declined
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		LoginActivity login = signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), mobile, password);
		// Waits for the app to report the sign-in, which comes before the login screen finishes or
		// shows the profile dialog.
		TestServer.waitFor(app()::isLoggedIn);
		if (!login.isFinishing()) {
			// the user with an incomplete profile declines the offer to complete it now
			ShadowDialog.getLatestDialog().cancel();
		}
		TestServer.waitFor(login::isFinishing);
		drawer(main, R.id.user_center_button);
		// The user centre counts as loaded once the balance text has been filled in from the
		// server.
		TestServer.waitFor(() -> main.findViewById(R.id.level_edit) != null && text(main, R.id.level_edit).length() > 0);
		return main;
	}

	private static int rows(ExpandableListView list) {
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		int rows = 0;
		// Only children are counted; group header rows add nothing.
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			rows += adapter.getChildrenCount(g);
		}
		return rows;
	}

	/** The back key, as the framework handles it (Robolectric's onBackPressed only finishes). */
	private static void back(FragmentActivity activity) {
		// Fails the test if nothing was on the back stack to pop.
		assertTrue(activity.getSupportFragmentManager().popBackStackImmediate());
		idle();
	}
}
