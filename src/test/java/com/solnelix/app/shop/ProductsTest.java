package com.solnelix.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnelix.app.shop.fragment.OrderSubmitStepFragment;
import com.solnelix.app.zb.bean.Product;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The product list (first tab), the product page, the photo album and the photo pager. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	@Before
	public void sdCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void listPagesOnPullUpAndExpandsCopiesAndHidesAnIntro() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		assertEquals(10, list.getCount());
		View row = list.getChildAt(0);
		TextView intro = row.findViewById(R.id.description);
		row.findViewById(R.id.expand_button).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.detail_layout).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.expand_button).getVisibility());
		row.findViewById(R.id.share_button).performClick();
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(intro.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		row.findViewById(R.id.copy_button).performClick();
		assertEquals(View.GONE, row.findViewById(R.id.detail_layout).getVisibility());
		assertEquals(2, intro.getMaxLines());

		pullUp(main, list);
		TestServer.waitFor(() -> list.getCount() > 10);
		assertEquals(12, list.getCount());
		assertEquals("玫瑰精华面膜", ((Product) list.getItemAtPosition(11)).getProduct_name());
	}

	@Test
	public void theCursorStaysAtTheEndAndPullingDownStartsAgain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		pullUp(main, list);
		TestServer.waitFor(() -> list.getCount() == 12);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// at the end the server keeps the cursor: a further pull adds nothing and does not start over
		pullUp(main, list);
		TestServer.waitFor(() -> shows(main.findViewById(R.id.refresh_view), "加载成功"));
		assertEquals(12, list.getCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		list.setSelection(0);
		idle();
		drag(main.findViewById(R.id.refresh_view), 0, 400);
		TestServer.waitFor(() -> shows(main.findViewById(R.id.refresh_view), "刷新成功"));
		assertEquals(10, list.getCount());
	}

	@Test
	public void anEmptyCatalogueShowsTheEmptyView() {
		TestServer.SERVER.setCatalogueOpen(false);
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			ListView list = main.findViewById(R.id.list);
			TestServer.waitFor(() -> !main.progressDialog.isShowing());
			View empty = list.getEmptyView();
			assertEquals(View.VISIBLE, empty.getVisibility());
			assertEquals(View.GONE, list.getVisibility());
			assertTrue(empty.getHeight() > 0);
			assertTrue(shows(empty, "暂无数据"));
		} finally {
			TestServer.SERVER.setCatalogueOpen(true);
		}
	}

	@Test
	public void shareStatusNeedsSignInThenTogglesForTheUser() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		ListView list = list(main);
		((TextView) list.getChildAt(0).findViewById(R.id.share_status)).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		signIn();
		// back on the list after signing in: the first page again, with the user's share states
		Object first = list.getItemAtPosition(0);
		controller.pause().resume();
		TestServer.waitFor(() -> list.getItemAtPosition(0) != first);
		assertEquals(10, list.getCount());
		idle();
		TextView status = list.getChildAt(0).findViewById(R.id.share_status);
		String before = status.getText().toString();
		String after = before.equals("未发布") ? "已发布" : "未发布";
		status.performClick();
		TestServer.waitFor(() -> status.getText().toString().equals(after));
		drag(main.findViewById(R.id.refresh_view), 0, 400);
		TestServer.waitFor(() -> shows(main.findViewById(R.id.refresh_view), "刷新成功"));
		assertEquals(after, ((TextView) list.getChildAt(0).findViewById(R.id.share_status)).getText().toString());
	}

	@Test
	public void savePhotosOfARowToTheAlbum() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		Product product = (Product) list.getItemAtPosition(0);
		View save = list.getChildAt(0).findViewById(R.id.save_button);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		save.performClick();
		TestServer.waitFor(() -> "sd卡不存在，不能保存图片".equals(ShadowToast.getTextOfLatestToast()));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		save.performClick();
		assertEquals("图片保存中...", ShadowToast.getTextOfLatestToast());
		TestServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
		File album = album(product);
		TestServer.waitFor(() -> album.list() != null && album.list().length == 3);
	}

	@Test
	public void orderFromARowNeedsSignInThenOpensTheOrderStep() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		Product product = (Product) list.getItemAtPosition(0);
		list.getChildAt(0).findViewById(R.id.save_album_button).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		signIn();
		list.getChildAt(0).findViewById(R.id.save_album_button).performClick();
		idle();
		Fragment shown = main.getFragmentManager().findFragmentById(R.id.main_frame);
		assertTrue(shown instanceof OrderSubmitStepFragment);
		assertEquals(product.getProduct_id(), ((Product) shown.getArguments().getSerializable("product")).getProduct_id());
	}

	@Test
	public void productPageShowsThePageAndItsPhotosThenBuys() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		Product product = (Product) list.getItemAtPosition(0);
		list.getChildAt(0).findViewById(R.id.title).performClick();
		ProductDetailActivity detail = detail(main);
		assertEquals(View.GONE, detail.findViewById(R.id.backButton).getVisibility());
		WebView web = detail.findViewById(R.id.webView1);
		assertEquals(product.getProduct_url(), shadowOf(web).getLastLoadedUrl());
		assertTrue(detail.progressDialog.isShowing());
		loaded(web);
		assertFalse(detail.progressDialog.isShowing());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.backButton).getVisibility());
		detail.findViewById(R.id.backButton).performClick();
		TestServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
		TestServer.waitFor(() -> album(product).list() != null && album(product).list().length == 3);

		detail.findViewById(R.id.shareButton).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		signIn();
		detail.findViewById(R.id.shareButton).performClick();
		Intent buy = shadowOf(detail).getNextStartedActivity();
		MainActivity order = Robolectric.buildActivity(MainActivity.class, buy).setup().get();
		idle();
		Fragment shown = order.getFragmentManager().findFragmentById(R.id.main_frame);
		assertTrue(shown instanceof OrderSubmitStepFragment);
		assertEquals(product.getProduct_id(), ((Product) shown.getArguments().getSerializable("product")).getProduct_id());
	}

	@Test
	public void albumFromAPagePhotoSavesTheSelectedPhotos() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		Product product = (Product) list.getItemAtPosition(0);
		list.getChildAt(0).findViewById(R.id.title).performClick();
		ProductDetailActivity detail = detail(main);
		// the page's script hands a tapped image to the app
		detail.ImageClick(TestServer.SERVER.baseUrl() + "/img/banner.png");
		Intent intent = shadowOf(detail).getNextStartedActivity();
		ProductPhotoActivity album = Robolectric.buildActivity(ProductPhotoActivity.class, intent).setup().get();
		GridView grid = album.findViewById(R.id.photo_grid);
		TestServer.waitFor(() -> grid.getChildCount() == 4);
		assertEquals(View.GONE, album.findViewById(R.id.add_button).getVisibility());
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		idle();
		assertEquals(View.VISIBLE, album.findViewById(R.id.add_button).getVisibility());
		assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.selection).getVisibility());
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		album.findViewById(R.id.add_button).performClick();
		TestServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
		File dir = album(product);
		TestServer.waitFor(() -> dir.list() != null && dir.list().length == 2);
	}

	@Test
	public void pagerFromAThumbnailTurnsAndSavesThePhotoShown() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		Product product = (Product) list.getItemAtPosition(0);
		GridView thumbs = list.getChildAt(0).findViewById(R.id.photo_grid);
		thumbs.performItemClick(thumbs.getChildAt(1), 1, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(PhotoViewPagerActivity.class.getName(), intent.getComponent().getClassName());
		PhotoViewPagerActivity pager = Robolectric.buildActivity(PhotoViewPagerActivity.class, intent).setup().get();
		TextView title = pager.findViewById(R.id.action_title);
		assertEquals("2/3", title.getText().toString());
		fling(pager.findViewById(R.id.photoPager), -1);
		assertEquals("3/3", title.getText().toString());
		fling(pager.findViewById(R.id.photoPager), -1);
		assertEquals("3/3", title.getText().toString());
		// the photo shown has loaded, as a user sees it before saving it
		android.widget.ImageView photo = pager.findViewById(R.id.view_pager_item);
		TestServer.waitFor(() -> photo.getDrawable() != null);
		pager.findViewById(R.id.saveButton).performClick();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		File saved = new File(album(product), product.getPhotos().get(2).getPhoto_url().hashCode() + ".png");
		TestServer.waitFor(saved::exists);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		pager = Robolectric.buildActivity(PhotoViewPagerActivity.class, intent).setup().get();
		pager.findViewById(R.id.saveButton).performClick();
		assertEquals("没发现SD卡，操作失败", ShadowToast.getTextOfLatestToast());
	}

	/** The product page the main screen started, built. */
	private static ProductDetailActivity detail(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
	}

	/** What the browser reports when the page has loaded. */
	private static void loaded(WebView web) {
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		idle();
	}

	private static File album(Product product) {
		return new File(Environment.getExternalStorageDirectory(), "好赚/productImages/" + product.getProduct_name() + product.getProduct_sn());
	}

	static void signIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_phone_edit)).setText(ShopServer.DEMO_MOBILE);
		((EditText) login.findViewById(R.id.login_password_edit)).setText(ShopServer.DEMO_PASSWORD);
		login.findViewById(R.id.login_touris_button).performClick();
		TestServer.waitFor(login::isFinishing);
	}

	private static ListView list(MainActivity main) {
		ListView list = main.findViewById(R.id.list);
		TestServer.waitFor(() -> list.getCount() > 0 && list.getChildCount() > 0);
		return list;
	}

	/** Scrolls to the list's end, then drags the list up past the footer. */
	private static void pullUp(Activity activity, ListView list) {
		list.setSelection(list.getCount() - 1);
		idle();
		list.scrollListBy(10000);
		drag(activity.findViewById(R.id.refresh_view), 400, 0);
	}

	/** Whether a text view under root shows the text. */
	static boolean shows(View root, String text) {
		if (root instanceof TextView) {
			return text.equals(((TextView) root).getText().toString());
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				if (shows(((ViewGroup) root).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	private static void fling(View view, int direction) {
		long t = SystemClock.uptimeMillis();
		float x = 160 - direction * 100;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 200, 0));
		for (int i = 1; i <= 5; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + direction * 40 * i, 200, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + direction * 200, 200, 0));
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
