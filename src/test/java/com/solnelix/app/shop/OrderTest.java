/*
 * Places and pays orders against the test server as the demo user. It covers step one's price,
 * level, freight tier and amount for a product number and quantity, step two's address checks, the
 * confirm screen's payment ways, and the order, ship-record and depot lists those orders fill. The
 * demo balance is saved before the class and put back after each test, since balance payments
 * change it. Two tests hold the server's lock while typing, to show that a quantity typed during a
 * price request is still priced. They read private Timer fields to show the forms stop their
 * timers when left.
 */
package com.solnelix.app.shop;

import static com.solnelix.app.shop.TestServer.click;
import static com.solnelix.app.shop.TestServer.idle;
import static com.solnelix.app.shop.TestServer.next;
import static com.solnelix.app.shop.TestServer.product;
import static com.solnelix.app.shop.TestServer.pull;
import static com.solnelix.app.shop.TestServer.signedIn;
import static com.solnelix.app.shop.TestServer.text;
import static com.solnelix.app.shop.TestServer.toast;
import static com.solnelix.app.shop.TestServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;
import com.solnelix.app.zb.Adapter.LicenseAdapter;
import com.solnelix.app.zb.bean.License;
import com.solnelix.app.zb.bean.OrderInfo;
import com.solnelix.app.zb.bean.OrderShipInfo;
import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.zb.bean.VirtualDepot;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	/**
	 * The demo user's balance as the server held it before any test here ran.
	 */
	private static BigDecimal balance;

	@BeforeClass
	public static void server() {
		balance = TestServer.SERVER.user(ShopServer.DEMO_MOBILE).balance;
	}

	@After
	public void restoreBalance() {
		// Balance payments and test set-up both change the shared user's balance, so each test
		// starts from the saved one.
		TestServer.SERVER.user(ShopServer.DEMO_MOBILE).balance = balance;
	}

	/** The first text of the row the list highlights, or null. */
	private static String highlighted(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// Starts after the header rows, so the index runs over data rows only. Each row is built
		// fresh from the adapter rather than read from the screen.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			// The highlight is this exact background colour, and the row's first child holds its
			// label.
			if (row.getBackground() instanceof ColorDrawable && ((ColorDrawable) row.getBackground()).getColor() == 0xFFF9C2C8) {
				return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
			}
		}
		return null;
	}

	/** Step 1 from the second tab: the product by its number and a quantity, until the server's amount shows. */
	private static MainActivity stepOne(String sn, String quantity, String amount) {
		// Moving focus off the product number field makes the form look the number up. The field
		// turns disabled once the product is found, which is the signal to type the quantity.
		MainActivity main = signedIn();
		click(main, R.id.submit_radio);
		TestServer.waitFor(() -> main.findViewById(R.id.step_product_sn) != null);
		EditText snEdit = main.findViewById(R.id.step_product_sn);
		snEdit.requestFocus();
		snEdit.setText(sn);
		main.findViewById(R.id.quantity).requestFocus();
		TestServer.waitFor(() -> !snEdit.isEnabled());
		type(main, R.id.quantity, quantity);
		// Waiting on the amount shows that the server's price for this quantity has arrived.
		TestServer.waitFor(() -> text(main, R.id.step_amount).equals(amount));
		return main;
	}

	/** Step 2 filled in: the confirm screen the app starts. */
	private static OrderSubmitStepConfirmActivity confirm(MainActivity main) {
		TestServer.waitFor(() -> main.findViewById(R.id.ship_submit) != null);
		type(main, R.id.ship_name, "王五");
		type(main, R.id.ship_mobile, "13700137000");
		type(main, R.id.address, "北京市海淀区中关村大街1号");
		// With name, mobile and address filled, submitting starts the confirm activity; next
		// builds it and returns it.
		main.findViewById(R.id.ship_submit).performClick();
		return next(main, OrderSubmitStepConfirmActivity.class);
	}

	private static OrderSubmitStepConfirmActivity confirmAfter(MainActivity main) {
		main.findViewById(R.id.step_submit).performClick();
		return confirm(main);
	}

	/** The shown dialog's title, or null. */
	private static String dialogTitle() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Null unless the latest dialog is an AlertDialog that is showing and has a title.
		return d instanceof AlertDialog && d.isShowing() && shadowOf((AlertDialog) d).getTitle() != null ? shadowOf((AlertDialog) d).getTitle().toString() : null;
	}

	private static AlertDialog dialog(String title) {
		TestServer.waitFor(() -> title.equals(dialogTitle()));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Waits until the loading dialog is gone: the one load that showed it has ended. */
	private static void loaded() {
		// Assumes the latest dialog is the loading dialog of the load just started.
		TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void stepOneShowsTheMatchedLevelAndFreightTierOfTheServersPrice() {
		MainActivity main = signedIn();
		click(main, R.id.submit_radio);
		click(main, R.id.step_submit);
		// An empty quantity is refused before any request is made.
		assertEquals("订单中商品至少要有一件", ShadowToast.getTextOfLatestToast());

		main = stepOne("SN1002", "1", "67.00");
		ListView levels = main.findViewById(R.id.ship_fee_list_view), tiers = main.findViewById(R.id.list);
		// One piece at 59.00 with 8.00 freight gives 67.00. The amount stays disabled for ordinary
		// delivery.
		assertEquals("进货价￥59.00", text(main, R.id.text_price));
		assertEquals("零售", highlighted(levels));
		assertEquals("1~5件", highlighted(tiers));
		assertEquals("￥8.00", text(main, R.id.text_ship_fee));
		assertEquals("67.00", text(main, R.id.step_amount));
		assertFalse(main.findViewById(R.id.step_amount).isEnabled());
		// a new product's levels reach the list at once
		LicenseAdapter levelsOf = new LicenseAdapter(main);
		ListView other = new ListView(main);
		other.setAdapter(levelsOf);
		Product next = new Product();
		next.setLicense_list(List.of(new License(), new License()));
		levelsOf.setProduct(next);
		assertEquals(2, other.getCount());

		main.findViewById(R.id.plus).performClick();
		assertEquals("2", text(main, R.id.quantity));
		// Ten pieces move up a level and a tier. 10 × 50.15 = 501.50, and the 12.00 between that
		// and 513.50 is the tier's freight.
		type(main, R.id.quantity, "10");
		MainActivity m = main;
		TestServer.waitFor(() -> text(m, R.id.text_price).equals("进货价￥50.15"));
		assertEquals("代理", highlighted(levels));
		assertEquals("6~20件", highlighted(tiers));
		assertEquals("513.50", text(main, R.id.step_amount));

		// Into my depot: no freight.
		main.findViewById(R.id.checkBox_is_virtual).performClick();
		TestServer.waitFor(() -> text(m, R.id.text_ship_fee).equals("￥0.00"));
		// The tier list hides and the amount drops to the goods alone, 501.50.
		assertEquals(View.GONE, tiers.getVisibility());
		assertEquals("501.50", text(main, R.id.step_amount));
	}

	@Test
	public void expressKeepsProfitFromTurningNegativeAndShowsTheDepositNotice() {
		MainActivity main = stepOne("SN1002", "2", "126.00");
		// Express raises the price to 64.00 with 15.00 freight, so 2 × 64.00 + 15.00 = 143.00; the
		// amount also becomes editable.
		main.findViewById(R.id.order_submit_step_one_express).performClick();
		TestServer.waitFor(() -> text(main, R.id.text_price).equals("进货价￥64.00"));
		assertEquals("￥15.00", text(main, R.id.text_ship_fee));
		assertEquals("143.00", text(main, R.id.step_amount));
		assertEquals(View.GONE, main.findViewById(R.id.delivery_layout).getVisibility());
		ListView tiers = main.findViewById(R.id.list);
		assertTrue(tiers.isShown());
		assertEquals("1~5件", highlighted(tiers));
		assertTrue(main.findViewById(R.id.step_amount).isEnabled());

		type(main, R.id.step_amount, "140");
		// Profit is the typed amount less the 143.00 cost. 140 gives −3.00, which blocks submit;
		// 180 gives 37.00.
		assertEquals("盈利￥-3.00", text(main, R.id.text_profit));
		main.findViewById(R.id.step_submit).performClick();
		assertEquals("盈利不能是负的", ShadowToast.getTextOfLatestToast());

		type(main, R.id.step_amount, "180");
		assertEquals("盈利￥37.00", text(main, R.id.text_profit));
		main.findViewById(R.id.step_submit).performClick();
		// A positive profit on express raises the deposit notice, which cannot be cancelled. Its
		// positive button opens the deposit page.
		AlertDialog notice = dialog("押金提醒！");
		assertFalse(shadowOf(notice).isCancelable());
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(() -> main.findViewById(R.id.webview) != null);
		WebView page = (WebView) main.findViewById(R.id.webview);
		assertEquals(TestServer.SERVER.baseUrl() + "/deposit", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void stepTwoNeedsNameMobileAndAddressThenConfirms() {
		MainActivity main = stepOne("SN1002", "3", "185.00");
		click(main, R.id.step_submit);
		click(main, R.id.ship_submit);
		assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
		type(main, R.id.ship_name, "王五");
		main.findViewById(R.id.ship_submit).performClick();
		assertEquals("请填写收货人联系电话", ShadowToast.getTextOfLatestToast());
		type(main, R.id.ship_mobile, "13700137000");
		main.findViewById(R.id.ship_submit).performClick();
		assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
		// The address is typed with spaces around it, and the confirm screen shows it trimmed.
		type(main, R.id.address, " 北京市海淀区中关村大街1号 ");
		main.findViewById(R.id.ship_submit).performClick();

		OrderSubmitStepConfirmActivity confirm = next(main, OrderSubmitStepConfirmActivity.class);
		assertEquals("物流发货", text(confirm, R.id.store_label));
		assertEquals("北京市海淀区中关村大街1号", text(confirm, R.id.shipAddressText));
		assertEquals("", text(confirm, R.id.postcodeText));
		assertEquals("补水保湿乳液", text(confirm, R.id.productNameText));
		assertEquals("x3", text(confirm, R.id.quantityText));
		// 3 × 59.00 = 177.00, plus 8.00 freight, gives 185.00.
		assertEquals("￥177.00", text(confirm, R.id.priceText));
		assertEquals("￥8.00", text(confirm, R.id.shipFeeText));
		assertEquals("支付 ￥185.00", text(confirm, R.id.payText));
		// The wap payment is the one chosen unless another is picked.
		assertTrue(((CheckBox) confirm.findViewById(R.id.alipayWapCheck)).isChecked());
	}

	@Test
	public void alipayAnswersUnpaidUntilItReportsPaid() {
		OrderSubmitStepConfirmActivity confirm = confirmAfter(stepOne("SN1002", "1", "67.00"));
		confirm.findViewById(R.id.alipayCheck).performClick();
		confirm.findViewById(R.id.confirmButton).performClick();
		// Without a set answer the payment reports that the user cancelled, and no result dialog
		// shows.
		toast("用户中途取消");
		assertNull(dialogTitle());
		String orderId = confirm.orderId;

		// answerNext sets what the next payment returns. The retry succeeds on the same order id,
		// so no second order was made.
		AliPay.answerNext("resultStatus={9000};memo={};result={}");
		confirm.findViewById(R.id.confirmButton).performClick();
		dialog("支付成功");
		assertEquals(orderId, confirm.orderId);
	}

	@Test
	public void cashOnDeliveryPaysTwiceTheFreightAndWaitsForAuditOnceThatIsPaid() {
		MainActivity main = stepOne("SN1002", "1", "67.00");
		main.findViewById(R.id.order_submit_step_one_express).performClick();
		// Express with one piece: 64.00 + 15.00 = 79.00.
		TestServer.waitFor(() -> text(main, R.id.step_amount).equals("79.00"));
		type(main, R.id.step_amount, "99");
		main.findViewById(R.id.step_submit).performClick();
		// The negative button skips the deposit page and goes on to step two.
		dialog("押金提醒！").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		OrderSubmitStepConfirmActivity confirm = confirm(main);
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.doubleFeeLayout).getVisibility());
		// Cash on delivery pays double the 15.00 freight up front, so 30.00.
		assertEquals("支付 ￥30.00", text(confirm, R.id.payText));
		confirm.findViewById(R.id.alipayCheck).performClick();
		confirm.findViewById(R.id.confirmButton).performClick();
		toast("用户中途取消");

		// A second main screen reads the order list while the new order is still unpaid. The
		// radio_2 filter shows nothing at first, and its waiting-audit status has no 99.00 order.
		MainActivity list = signedIn();
		product(list);
		click(list, R.id.order_list_radio);
		ListView orders = list.findViewById(R.id.list);
		TestServer.waitFor(() -> hasOrder(orders, "竹纤维毛巾"));
		click(list, R.id.radio_2);
		TestServer.waitFor(() -> orders.getAdapter().getCount() == 0);
		list.findViewById(R.id.wait_audit).performClick();
		loaded();
		assertFalse(OrderTest.<OrderInfo>items(orders).stream().anyMatch(o -> o.getAmount().equals("99.00")));

		AliPay.answerNext("resultStatus={9000};memo={};result={}");
		confirm.findViewById(R.id.confirmButton).performClick();
		dialog("订单提交成功");
		// Once the server marks the payment made, the order appears under waiting-audit with a
		// profit of 99.00 − 79.00 = 20.00.
		TestServer.SERVER.alipayPaid(confirm.orderId);
		list.findViewById(R.id.wait_audit).performClick();
		TestServer.waitFor(() -> OrderTest.<OrderInfo>items(orders).stream().anyMatch(o -> o.getAmount().equals("99.00")));
		assertTrue(rows(orders, R.id.amount, R.id.profit).contains("￥99.00 ￥20.00"));
	}

	@Test
	public void productRowAndProductDetailOpenStepOneWithTheProduct() {
		MainActivity main = signedIn();
		ListView products = main.findViewById(R.id.list);
		TestServer.waitFor(() -> products.getAdapter().getCount() > 1);
		// Position 1 opens the product detail. The button in row 0 opens step one with that
		// product, and its number field is then disabled.
		products.performItemClick(null, 1, 0);
		ProductDetailActivity detail = next(main, ProductDetailActivity.class);
		products.getAdapter().getView(0, null, products).findViewById(R.id.save_album_button).performClick();
		TestServer.waitFor(() -> main.findViewById(R.id.step_product_sn) != null && text(main, R.id.text_price).startsWith("进货价"));
		assertFalse(main.findViewById(R.id.step_product_sn).isEnabled());

		// The detail's button starts a new main screen whose step one holds the detail's product
		// number.
		click(detail, R.id.shareButton);
		MainActivity buy = next(detail, MainActivity.class);
		TestServer.waitFor(() -> buy.findViewById(R.id.step_product_sn) != null && text(buy, R.id.text_price).startsWith("进货价"));
		assertEquals(detail.product.getProduct_sn(), text(buy, R.id.step_product_sn));
	}

	@Test
	public void deprecatedOrderFormHandsItsFieldsToThePayList() {
		MainActivity main = signedIn();
		ListView products = main.findViewById(R.id.list);
		TestServer.waitFor(() -> products.getAdapter().getCount() > 1);
		// The form gets its product through its arguments and is placed in the main frame by hand.
		// It first opens a popup for choosing the mode.
		com.solnelix.app.shop.fragment.OrderSubmitFragment form = new com.solnelix.app.shop.fragment.OrderSubmitFragment();
		android.os.Bundle args = new android.os.Bundle();
		args.putSerializable("product", (java.io.Serializable) products.getAdapter().getItem(0));
		form.setArguments(args);
		main.mFragmentManager.beginTransaction().replace(R.id.main_frame, form).commit();
		TestServer.waitFor(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null);
		shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_mode2).performClick();
		// Submitting with empty fields gives the name toast. Once the fields are filled, submit
		// leads to the pay list, whose confirm ends in a cancelled payment.
		click(main, R.id.submit);
		assertEquals("请填写收货人名称", ShadowToast.getTextOfLatestToast());
		type(main, R.id.receive_name, "王五");
		type(main, R.id.receive_phone, "13700000000");
		type(main, R.id.address, "北京市");
		click(main, R.id.submit);
		click(main, R.id.first_pay);
		click(main, R.id.confirm);
		toast("用户中途取消");
	}

	@Test
	public void wapPaymentEndsUnpaidOnBack() {
		OrderSubmitStepConfirmActivity confirm = confirmAfter(stepOne("SN1002", "1", "67.00"));
		confirm.findViewById(R.id.confirmButton).performClick();
		// The confirm screen starts the wap activity only after its order request, so the test
		// waits for it and then builds that activity from the same intent.
		TestServer.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		Intent wapIntent = shadowOf(confirm).getNextStartedActivity();
		assertTrue(wapIntent.getStringExtra("url").startsWith("http://wappaygw.alipay.com/service/rest.htm?out_trade_no="));
		AliPayWapActivity wap = Robolectric.buildActivity(AliPayWapActivity.class, wapIntent).setup().get();
		// The page starts loading and never finishes: the timeout offers the refresh button.
		WebView web = wap.findViewById(R.id.webView);
		shadowOf(web).getWebViewClient().onPageStarted(web, wapIntent.getStringExtra("url"), null);
		assertFalse(wap.findViewById(R.id.btn_refresh).isEnabled());
		// Thirty seconds of main looper time pass the page-load timeout.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(wap.findViewById(R.id.btn_refresh).isEnabled());
		wap.onBackPressed();
		assertTrue(wap.isFinishing());
		// The wap activity's result is handed back by hand and reads as cancelled: a toast appears
		// and no dialog.
		shadowOf(confirm).receiveResult(wapIntent, shadowOf(wap).getResultCode(), shadowOf(wap).getResultIntent());
		assertEquals("用户已取消支付。", ShadowToast.getTextOfLatestToast());
		assertNull(dialogTitle());
	}

	@Test
	public void balancePaysOnlyWhenItCoversTheTotalAndLeadsBackToTheMainScreen() {
		ShopServer.User demo = TestServer.SERVER.user(ShopServer.DEMO_MOBILE);
		// One cent short of the 84.00 total leaves the balance choice unclickable.
		demo.balance = new BigDecimal("83.99");
		OrderSubmitStepConfirmActivity confirm = confirmAfter(stepOne("SN1006", "2", "84.00"));
		assertFalse(confirm.findViewById(R.id.balanceCheck).isClickable());

		demo.balance = new BigDecimal("84.00");
		confirm = confirmAfter(stepOne("SN1006", "2", "84.00"));
		assertEquals("￥84.00", text(confirm, R.id.balanceText));
		assertTrue(confirm.findViewById(R.id.balanceCheck).isClickable());
		confirm.findViewById(R.id.balanceCheck).performClick();
		confirm.findViewById(R.id.confirmButton).performClick();
		AlertDialog done = dialog("支付成功");
		// Paying 84.00 from 84.00 leaves the server balance at 0.00.
		assertEquals(new BigDecimal("0.00"), demo.balance);
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A final copy of confirm, so the lambda below can use it.
		OrderSubmitStepConfirmActivity c = confirm;
		TestServer.waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
	}

	/** The adapter's items (waiting on them rather than on rows keeps the rows' image loads few). */
	@SuppressWarnings("unchecked")
	private static <T> List<T> items(AdapterView<?> view) {
		// The cast is unchecked: the caller names the item type, and a wrong type fails only when
		// an item is used.
		List<T> items = new ArrayList<T>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			items.add((T) view.getAdapter().getItem(i));
		}
		return items;
	}

	private static boolean hasOrder(ListView list, String productName) {
		return OrderTest.<OrderInfo>items(list).stream().anyMatch(o -> o.getProduct_name().equals(productName));
	}

	/** The texts of the views with these ids in each row the list's adapter gives. */
	private static String rows(ListView list, int... ids) {
		// Each id's text is followed by a space and each row by a newline, so a contains check on
		// "a b" matches within one row.
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			for (int id : ids) {
				rows.append(((TextView) row.findViewById(id)).getText()).append(' ');
			}
			rows.append('\n');
		}
		return rows.toString();
	}

	@Test
	public void orderListFiltersByTypeAndStatusAndRefreshes() {
		MainActivity main = signedIn();
		click(main, R.id.order_list_radio);
		TestServer.waitFor(() -> main.findViewById(R.id.list) != null);
		ListView list = main.findViewById(R.id.list);
		// Waiting-to-send is the default status. The audit statuses stay hidden until the radio_2
		// type is chosen.
		assertTrue(main.findViewById(R.id.wait_send).isSelected());
		assertEquals(View.GONE, ((View) main.findViewById(R.id.wait_audit).getParent()).getVisibility());
		TestServer.waitFor(() -> hasOrder(list, "竹纤维毛巾"));
		// The count of waiting orders, used later when the list comes back to them.
		int waiting = list.getAdapter().getCount();

		main.findViewById(R.id.send_goods).performClick();
		TestServer.waitFor(() -> hasOrder(list, "补水保湿乳液"));
		assertTrue(rows(list, R.id.product_name, R.id.amount).contains("补水保湿乳液 ￥126.00"));
		main.findViewById(R.id.finish).performClick();
		TestServer.waitFor(() -> hasOrder(list, "芦荟舒缓凝胶"));
		int finished = list.getAdapter().getCount();

		View layout = main.findViewById(R.id.refresh_view);
		// Pulling down refreshes and pulling up loads more. The header and footer texts are the
		// layout's second and third children, and the unchanged count shows no further rows came.
		pull(layout, 600);
		TestServer.waitFor(() -> main.getString(R.string.refresh_succeed).equals(((TextView) ((ViewGroup) layout).getChildAt(1)).getText().toString()));
		assertEquals(finished, list.getAdapter().getCount());
		pull(layout, -600);
		TestServer.waitFor(() -> main.getString(R.string.load_succeed).equals(((TextView) ((ViewGroup) layout).getChildAt(2)).getText().toString()));
		assertEquals(finished, list.getAdapter().getCount());

		main.findViewById(R.id.radio_2).performClick();
		assertEquals(View.VISIBLE, ((View) main.findViewById(R.id.wait_audit).getParent()).getVisibility());
		TestServer.waitFor(() -> list.getAdapter().getCount() == 0);
		// Back to the express orders from an audit status: the waiting orders once each.
		main.findViewById(R.id.audit_fail).performClick();
		loaded();
		main.findViewById(R.id.radio_1).performClick();
		TestServer.waitFor(() -> list.getAdapter().getCount() == waiting);
		// The pause and the idle give any second queued load time to land. The count must still
		// equal the waiting count and not double it.
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		idle();
		assertEquals(waiting, list.getAdapter().getCount());
	}

	@Test
	public void orderRowOpensItsDetailFromTheServer() {
		MainActivity main = signedIn();
		click(main, R.id.order_list_radio);
		click(main, R.id.send_goods);
		ListView list = main.findViewById(R.id.list);
		TestServer.waitFor(() -> hasOrder(list, "补水保湿乳液"));
		List<OrderInfo> orders = items(list);
		// The list position of that product's order, found among the adapter items.
		list.performItemClick(null, orders.indexOf(orders.stream().filter(o -> o.getProduct_name().equals("补水保湿乳液")).findFirst().get()), 0);
		OrderDetailActivity detail = next(main, OrderDetailActivity.class);
		assertEquals("补水保湿乳液", text(detail, R.id.productNameText));
		// The name shows at once, while the remark, status and settlement arrive with the server's
		// detail.
		TestServer.waitFor(() -> text(detail, R.id.remarkText).equals("YT1234567890"));
		assertEquals("已发货", text(detail, R.id.statusText));
		assertEquals("陈静", text(detail, R.id.settlementText));
	}

	@Test
	public void shipRecordsOpenFromTheOrderMenu() {
		MainActivity main = signedIn();
		click(main, R.id.order_list_radio);
		TestServer.waitFor(() -> main.findViewById(R.id.list) != null);
		shadowOf(main).clickMenuItem(R.id.menu_ship_order);
		TestServer.waitFor(() -> main.findViewById(R.id.ship_list) != null);
		ListView ships = main.findViewById(R.id.ship_list);
		TestServer.waitFor(() -> OrderTest.<OrderShipInfo>items(ships).stream().anyMatch(x -> "YT1234567890".equals(x.getExpress_no())));
		assertTrue(rows(ships, R.id.item_name, R.id.item_status, R.id.item_ship_user).contains("补水保湿乳液 已发货 陈静"));
	}

	/** The depot tab's grid once it shows this product. */
	private static GridView depot(MainActivity main, String name) {
		// Waits for the tab's grid, then for a cell showing the named product.
		click(main, R.id.depot_radio);
		TestServer.waitFor(() -> main.findViewById(R.id.depot_grid_view) != null);
		GridView grid = main.findViewById(R.id.depot_grid_view);
		TestServer.waitFor(() -> cell(grid, name) >= 0);
		return grid;
	}

	/**
	 * The adapter index of the first item with this name, or −1 when there is none.
	 */
	private static int cell(GridView grid, String name) {
		List<VirtualDepot> items = items(grid);
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getProduct_name().equals(name)) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void depotListsMyStockAndPages() {
		MainActivity main = signedIn();
		GridView grid = depot(main, "芦荟舒缓凝胶");
		View cell = grid.getAdapter().getView(cell(grid, "芦荟舒缓凝胶"), null, grid);
		assertEquals("商品编号:SN1004", ((TextView) cell.findViewById(R.id.depot_sn)).getText().toString());
		assertEquals("库存30件", ((TextView) cell.findViewById(R.id.depot_remain)).getText().toString());
		assertEquals(View.INVISIBLE, cell.findViewById(R.id.sold_out_image).getVisibility());
		int count = grid.getAdapter().getCount();
		View layout = main.findViewById(R.id.pullRefresh);
		// Loading more does not change the count.
		pull(layout, -600);
		TestServer.waitFor(() -> main.getString(R.string.load_succeed).equals(((TextView) ((ViewGroup) layout).getChildAt(2)).getText().toString()));
		assertEquals(count, grid.getAdapter().getCount());
	}

	@Test
	public void virtualOrderFillsTheDepotAndShipsFromItUntilSoldOut() {
		// The user starts with 100.00. Paying 64.00 for the goods and 8.00 for shipping leaves
		// 28.00 at the end.
		TestServer.SERVER.user(ShopServer.DEMO_MOBILE).balance = new BigDecimal("100.00");
		MainActivity main = stepOne("SN1008", "2", "72.00");
		main.findViewById(R.id.checkBox_is_virtual).performClick();
		// Into the depot there is no freight, so the amount drops from 72.00 to 64.00.
		TestServer.waitFor(() -> text(main, R.id.step_amount).equals("64.00"));
		main.findViewById(R.id.step_submit).performClick();
		OrderSubmitStepConfirmActivity confirm = next(main, OrderSubmitStepConfirmActivity.class);
		assertEquals("放入我的仓库", text(confirm, R.id.store_label));
		assertEquals(View.GONE, confirm.findViewById(R.id.ship_layout).getVisibility());
		confirm.findViewById(R.id.balanceCheck).performClick();
		confirm.findViewById(R.id.confirmButton).performClick();
		dialog("支付成功");

		GridView grid = depot(main, "蓝莓果干");
		grid.performItemClick(null, cell(grid, "蓝莓果干"), 0);
		TestServer.waitFor(() -> main.findViewById(R.id.quantity_edit) != null);
		assertEquals("SN1008", text(main, R.id.freight_product_sn_view));
		main.findViewById(R.id.calc_button).performClick();
		// Calculating with no pieces is refused.
		assertEquals("最少要有一件商品", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.add_button).performClick();
		main.findViewById(R.id.add_button).performClick();
		main.findViewById(R.id.add_button).performClick();
		assertEquals("3", text(main, R.id.quantity_edit));
		TestServer.waitFor(() -> text(main, R.id.total_text).equals("￥8.00"));
		type(main, R.id.consignee_edit, "赵六");
		type(main, R.id.ship_address_edit, "杭州市西湖区文三路2号");
		// A seven-digit mobile is refused, and then a five-digit postcode. With both fixed, three
		// pieces exceed the two in stock.
		type(main, R.id.ship_mobile_edit, "1370013");
		main.findViewById(R.id.calc_button).performClick();
		assertEquals("请检查客户电话！", ShadowToast.getTextOfLatestToast());
		type(main, R.id.ship_mobile_edit, "13700137000");
		type(main, R.id.postcode_edit, "31001");
		main.findViewById(R.id.calc_button).performClick();
		assertEquals("请检查邮编！", ShadowToast.getTextOfLatestToast());
		type(main, R.id.postcode_edit, "310012");
		main.findViewById(R.id.calc_button).performClick();
		assertEquals("库存不够啦", ShadowToast.getTextOfLatestToast());
		// Down to two pieces, all of the stock, the form moves on to the ship confirm.
		main.findViewById(R.id.min_button).performClick();
		main.findViewById(R.id.calc_button).performClick();

		VirtualDepotSubmitStepConfirmActivity ship = next(main, VirtualDepotSubmitStepConfirmActivity.class);
		assertEquals("赵六", text(ship, R.id.shipNameText));
		assertEquals("支付 ￥8.00", text(ship, R.id.payText));
		// The goods come from the depot, so only the 8.00 shipping is paid.
		assertEquals("￥0.00", text(ship, R.id.priceText));
		ship.findViewById(R.id.balanceCheck).performClick();
		ship.findViewById(R.id.confirmButton).performClick();
		dialog("支付成功");
		assertEquals(new BigDecimal("28.00"), TestServer.SERVER.user(ShopServer.DEMO_MOBILE).balance);

		MainActivity again = signedIn();
		// A fresh main screen reads the depot again. The cell shows zero stock and the sold-out
		// image, and clicking it is refused.
		GridView soldOut = depot(again, "蓝莓果干");
		View cell = soldOut.getAdapter().getView(cell(soldOut, "蓝莓果干"), null, soldOut);
		assertEquals("库存0件", ((TextView) cell.findViewById(R.id.depot_remain)).getText().toString());
		assertEquals(View.VISIBLE, cell.findViewById(R.id.sold_out_image).getVisibility());
		soldOut.performItemClick(null, cell(soldOut, "蓝莓果干"), 0);
		assertEquals("没有库存了", ShadowToast.getTextOfLatestToast());
	}

	/** Types one quantity, lets the form's timer ask its price while the server holds its answers back, then types another. */
	private static void typeWhilePriced(Activity activity, int id, String first, String then) throws Exception {
		// Synchronizing on the server's private shop field keeps the server's answers waiting
		// while the app's timer asks for a price.
		Field shop = ShopServer.class.getDeclaredField("shop");
		shop.setAccessible(true);
		synchronized (shop.get(TestServer.SERVER)) {
			type(activity, id, first);
			// Two seconds give the timer time to send its request before the second quantity is
			// typed.
			Thread.sleep(2000);
			type(activity, id, then);
		}
	}

	/** Whether the form's timer is cancelled: a cancelled Timer takes no new task. */
	private static boolean cancelled(Fragment form, String timer) throws Exception {
		Field field = form.getClass().getDeclaredField(timer);
		field.setAccessible(true);
		// Timer.schedule throws IllegalStateException once the timer is cancelled. On a live
		// timer, the no-op task is set a minute ahead, so it does not run during the test.
		try {
			((Timer) field.get(form)).schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 60000);
			return false;
		} catch (IllegalStateException e) {
			return true;
		}
	}

	@Test
	public void stepOnePricesAQuantityTypedWhileThePriceIsAskedAndStopsItsTimerWhenLeft() throws Exception {
		MainActivity main = stepOne("SN1002", "1", "67.00");
		// Typed 2 then 3 while the server held its answers; the amount ends at 3 × 59.00 + 8.00 =
		// 185.00, the later quantity.
		typeWhilePriced(main, R.id.quantity, "2", "3");
		TestServer.waitFor(() -> text(main, R.id.step_amount).equals("185.00"));
		Fragment form = TestServer.shown(main);
		click(main, R.id.products_radio);
		// Leaving for the products tab must have cancelled the form's timer.
		assertTrue(cancelled(form, "timer"));
	}

	@Test
	public void depotShipFormStepsItsQuantityPricesLateEditsAndStopsItsTimerWhenLeft() throws Exception {
		MainActivity main = signedIn();
		GridView grid = depot(main, "芦荟舒缓凝胶");
		grid.performItemClick(null, cell(grid, "芦荟舒缓凝胶"), 0);
		TestServer.waitFor(() -> main.findViewById(R.id.freight_list) != null && ((ListView) main.findViewById(R.id.freight_list)).getCount() > 0);
		// Minus and plus step the typed 3 down to 2 and back.
		type(main, R.id.quantity_edit, "3");
		main.findViewById(R.id.min_button).performClick();
		assertEquals("2", text(main, R.id.quantity_edit));
		main.findViewById(R.id.add_button).performClick();
		assertEquals("3", text(main, R.id.quantity_edit));
		TestServer.waitFor(() -> text(main, R.id.total_text).equals("￥8.00"));
		// Typed 2 then 6 while the server held its answers; the total follows the later 6.
		typeWhilePriced(main, R.id.quantity_edit, "2", "6");
		TestServer.waitFor(() -> text(main, R.id.total_text).equals("￥12.00"));
		Fragment form = TestServer.shown(main);
		// Popping the back stack leaves the form, which must cancel refreshTimer.
		assertTrue(main.getSupportFragmentManager().popBackStackImmediate());
		assertTrue(cancelled(form, "refreshTimer"));
	}

	@Test
	public void cashOnDeliveryFormOrdersAProductWithoutRangePrices() {
		MainActivity main = signedIn();
		Product product = product(main);
		// With null range prices, the form must still price from the recommended and added prices.
		product.setPrices(null);
		com.solnelix.app.shop.fragment.OrderSubmitFragment form = new com.solnelix.app.shop.fragment.OrderSubmitFragment();
		android.os.Bundle args = new android.os.Bundle();
		args.putSerializable("product", product);
		form.setArguments(args);
		main.mFragmentManager.beginTransaction().replace(R.id.main_frame, form).commit();
		TestServer.waitFor(() -> shadowOf(main.getApplication()).getLatestPopupWindow() != null);
		shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_mode1).performClick();
		// The opening amount is the recommended price plus the added price, summed as BigDecimal.
		assertEquals(new BigDecimal(product.getRecommend_price()).add(new BigDecimal(product.getAdd_price())).toString(), text(main, R.id.text_amount));
		type(main, R.id.text_amount, "500");
		type(main, R.id.receive_name, "王五");
		type(main, R.id.receive_phone, "13700000000");
		type(main, R.id.address, "北京市");
		click(main, R.id.submit);
		dialog("下单成功");
	}

	@Test
	public void payPageOpensTheWalletAppAndItsDialogsWaitForAnAnswer() {
		Intent intent = new Intent().putExtra("url", TestServer.SERVER.baseUrl() + "/deposit");
		AliPayWapActivity wap = Robolectric.buildActivity(AliPayWapActivity.class, intent).setup().get();
		WebView web = wap.findViewById(R.id.webView);
		String wallet = "alipays://platformapi/startapp?appId=20000067";
		// The wallet's scheme is not loaded in the page. The client claims it and starts an
		// activity with it as data.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, wallet));
		assertEquals(wallet, shadowOf(wap).getNextStartedActivity().getDataString());

		boolean[] answered = {false};
		// The JsResult's receiver sets the flag once the page's confirm is answered.
		shadowOf(web).getWebChromeClient().onJsConfirm(web, "", "确认支付？", new JsResult(r -> answered[0] = true));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Back does not close the dialog; only a button answers it.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(answered[0]);
	}
}
