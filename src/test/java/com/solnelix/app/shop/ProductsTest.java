/*
 * Robolectric tests for the product list on MainActivity's first tab, the product page
 * (ProductDetailActivity), the photo album (ProductPhotoActivity) and the photo pager, all run
 * against the shared TestServer.SERVER. Each test builds a fresh activity, then calls list() to
 * wait until rows are both counted and laid out, because the tests read views through
 * getChildAt(0). The tests click views and check visibility, the clipboard, toasts, started
 * intents, the shown fragment, and files written under album(product) on external storage. The
 * per-test hook mounts storage, so saving works unless a test removes the card itself. A test that
 * changes server state or files restores it in a finally block, because SERVER is static and
 * shared by later tests.
 */
package com.solnelix.app.shop;

import static com.solnelix.app.shop.TestServer.find;
import static com.solnelix.app.shop.TestServer.idle;
import static com.solnelix.app.shop.TestServer.main;
import static com.solnelix.app.shop.TestServer.next;
import static com.solnelix.app.shop.TestServer.pull;
import static com.solnelix.app.shop.TestServer.shown;
import static com.solnelix.app.shop.TestServer.signIn;
import static com.solnelix.app.shop.TestServer.swipe;
import static com.solnelix.app.shop.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnelix.app.shop.fragment.OrderSubmitStepFragment;
import com.solnelix.app.zb.bean.Product;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The product list (first tab), the product page, the photo album and the photo pager. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

	/**
	 * Runs once before any test; the returned URL is discarded, so the call is made only for its
	 * effect on SERVER.
	 */
	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	@Before
	public void sdCard() {
		// Every test starts with storage mounted; savePhotosOfARowToTheAlbum and the pager test
		// switch it to removed to reach their no-card branches.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void listPagesOnPullUpAndExpandsCopiesAndHidesAnIntro() {
		// setup() drives the activity through create, start and resume, so the list request has
		// been issued by the time list() starts waiting.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		// The first page holds 10 products; pulling up adds the second page, which brings the
		// count to 12 at the end of this test, so that page holds 2 products.
		assertEquals(10, list.getCount());
		View row = list.getChildAt(0);
		TextView intro = row.findViewById(R.id.description);
		// Expanding shows detail_layout and hides the expand button itself, so the row cannot be
		// expanded twice.
		row.findViewById(R.id.expand_button).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.detail_layout).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.expand_button).getVisibility());
		// share_button copies the row's intro text to the clipboard, as the next assertion
		// compares, and confirms it with a toast.
		row.findViewById(R.id.share_button).performClick();
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(intro.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
		// copy_button collapses the row again, and the intro returns to a two-line limit.
		row.findViewById(R.id.copy_button).performClick();
		assertEquals(View.GONE, row.findViewById(R.id.detail_layout).getVisibility());
		assertEquals(2, intro.getMaxLines());

		// A negative distance drags upward and loads the next page; the positive 400 used in other
		// tests pulls down and refreshes.
		pull(main.findViewById(R.id.refresh_view), -400);
		// Paging is asynchronous, so the test first waits for any growth and only then asserts the
		// exact count of 12.
		TestServer.waitFor(() -> list.getCount() > 10);
		assertEquals(12, list.getCount());
		// Position 11 is the last row, which is the second product of page two.
		assertEquals("玫瑰精华面膜", ((Product) list.getItemAtPosition(11)).getProduct_name());
	}

	@Test
	public void pullingDownAfterPagingStartsAgainAtTheFirstPage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		pull(main.findViewById(R.id.refresh_view), -400);
		TestServer.waitFor(() -> list.getCount() == 12);
		pull(main.findViewById(R.id.refresh_view), 400);
		// The refresh view shows this text only once the reload is done, so the count check that
		// follows cannot see a half-finished reload; 10 means page two was dropped.
		TestServer.waitFor(() -> find(main.findViewById(R.id.refresh_view), "刷新成功") != null);
		assertEquals(10, list.getCount());
	}

	@Test
	public void anEmptyCatalogueShowsTheEmptyView() {
		// With the catalogue closed the server returns no products; the finally block reopens it
		// for the other tests, which share the static server.
		TestServer.SERVER.setCatalogueOpen(false);
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			ListView list = main.findViewById(R.id.list);
			// No row will ever appear, so the end of the request is detected by the progress
			// dialog closing instead of by the list.
			TestServer.waitFor(() -> !main.progressDialog.isShowing());
			View empty = list.getEmptyView();
			assertEquals(View.VISIBLE, empty.getVisibility());
			assertEquals(View.GONE, list.getVisibility());
			// A positive height proves the empty view was laid out, not merely marked visible.
			assertTrue(empty.getHeight() > 0);
			assertNotNull(find(empty, "暂无数据"));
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
		// Without a signed-in user, share_status opens LoginActivity instead of changing anything.
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		signIn();
		// back on the list after signing in: the first page again, with the user's share states
		Object first = list.getItemAtPosition(0);
		// Pausing and resuming reloads the first page for the signed-in user; the wait detects the
		// reload because the item object at position 0 is replaced.
		controller.pause().resume();
		TestServer.waitFor(() -> list.getItemAtPosition(0) != first);
		assertEquals(10, list.getCount());
		// Lets pending UI work run so the reloaded rows are bound before the first child is read.
		idle();
		TextView status = list.getChildAt(0).findViewById(R.id.share_status);
		String before = status.getText().toString();
		// The expected text is derived from the current one, so the test holds whichever state the
		// server returned; for example, "未发布" before means "已发布" after.
		String after = before.equals("未发布") ? "已发布" : "未发布";
		status.performClick();
		TestServer.waitFor(() -> status.getText().toString().equals(after));
		// Refreshing after the toggle proves the server stored the new state, not just the view.
		pull(main.findViewById(R.id.refresh_view), 400);
		TestServer.waitFor(() -> find(main.findViewById(R.id.refresh_view), "刷新成功") != null);
		assertEquals(after, ((TextView) list.getChildAt(0).findViewById(R.id.share_status)).getText().toString());
	}

	@Test
	public void aRecycledRowShowsTheShareStatusAgainAndCopiesAProduct() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		Product product = (Product) list.getItemAtPosition(0);
		View row = list.getChildAt(0);
		// Rebinding the same row view through getView shows that a recycled row resets
		// share_status visibility both ways: "0" hides it and "1" shows it.
		product.setShare_status("0");
		list.getAdapter().getView(0, row, list);
		assertEquals(View.GONE, row.findViewById(R.id.share_status).getVisibility());
		product.setShare_status("1");
		list.getAdapter().getView(0, row, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.share_status).getVisibility());
		// A clone keeps the product id.
		assertEquals(product.getProduct_id(), ((Product) product.clone()).getProduct_id());
	}

	@Test
	public void albumAndPagerKeepRunningWhenTheFolderCannotBeMade() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Product product = (Product) list(main).getItemAtPosition(0);
		// A plain file is created where the album folder belongs, so making the folder fails; both
		// activities must still start, and saving must leave the path a file.
		File album = album(product);
		album.getParentFile().mkdirs();
		assertTrue(album.createNewFile());
		try {
			ProductPhotoActivity photos = Robolectric.buildActivity(ProductPhotoActivity.class, new Intent().putExtra("model", product)).setup().get();
			// The album starts with nothing selected.
			assertTrue(photos.selectedPaths.isEmpty());
			PhotoViewPagerActivity pager = Robolectric.buildActivity(PhotoViewPagerActivity.class, new Intent().putExtra("list", product)).setup().get();
			pager.findViewById(R.id.saveButton).performClick();
			assertTrue(album.isFile());
		} finally {
			// Removes the blocking file so later tests can create the real folder.
			album.delete();
		}
	}

	@Test
	public void savePhotosOfARowToTheAlbum() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		Product product = (Product) list.getItemAtPosition(0);
		View save = list.getChildAt(0).findViewById(R.id.save_button);
		// With the card removed, save only shows the no-card toast; once storage is mounted again,
		// a progress toast comes first and the success toast follows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		save.performClick();
		toast("sd卡不存在，不能保存图片");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		save.performClick();
		assertEquals("图片保存中...", ShadowToast.getTextOfLatestToast());
		toast("保存成功");
		File album = album(product);
		// Three files means one per photo of the first product, which the pager test shows as
		// "x/3".
		TestServer.waitFor(() -> album.list() != null && album.list().length == 3);
	}

	@Test
	public void orderFromARowNeedsSignInThenOpensTheOrderStep() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		Product product = (Product) list.getItemAtPosition(0);
		// Before sign-in, save_album_button opens LoginActivity; after sign-in it shows
		// OrderSubmitStepFragment carrying the same product under "product".
		list.getChildAt(0).findViewById(R.id.save_album_button).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		signIn();
		list.getChildAt(0).findViewById(R.id.save_album_button).performClick();
		idle();
		Fragment shown = shown(main);
		assertTrue(shown instanceof OrderSubmitStepFragment);
		assertEquals(product.getProduct_id(), ((Product) shown.getArguments().getSerializable("product")).getProduct_id());
	}

	@Test
	public void productPageShowsThePageAndItsPhotosThenBuys() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		Product product = (Product) list.getItemAtPosition(0);
		// Tapping the title opens ProductDetailActivity, and next() returns that activity.
		list.getChildAt(0).findViewById(R.id.title).performClick();
		ProductDetailActivity detail = next(main, ProductDetailActivity.class);
		// backButton stays hidden and the progress dialog stays up until loaded() reports the page
		// finished.
		assertEquals(View.GONE, detail.findViewById(R.id.backButton).getVisibility());
		WebView web = detail.findViewById(R.id.webView1);
		assertEquals(product.getProduct_url(), shadowOf(web).getLastLoadedUrl());
		assertTrue(detail.progressDialog.isShowing());
		loaded(web);
		assertFalse(detail.progressDialog.isShowing());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.backButton).getVisibility());
		// Clicking backButton saves the product's photos, which ends with three files in the
		// album.
		detail.findViewById(R.id.backButton).performClick();
		toast("保存成功");
		TestServer.waitFor(() -> album(product).list() != null && album(product).list().length == 3);

		// shareButton also needs sign-in first; after that, the intent it starts opens
		// MainActivity on the order step for this product.
		detail.findViewById(R.id.shareButton).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		signIn();
		detail.findViewById(R.id.shareButton).performClick();
		Intent buy = shadowOf(detail).getNextStartedActivity();
		MainActivity order = main(buy);
		Fragment shown = shown(order);
		assertTrue(shown instanceof OrderSubmitStepFragment);
		assertEquals(product.getProduct_id(), ((Product) shown.getArguments().getSerializable("product")).getProduct_id());
	}

	@Test
	public void albumFromAPagePhotoSavesTheSelectedPhotos() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		Product product = (Product) list.getItemAtPosition(0);
		list.getChildAt(0).findViewById(R.id.title).performClick();
		ProductDetailActivity detail = next(main, ProductDetailActivity.class);
		// the page's script hands a tapped image to the app
		detail.ImageClick(TestServer.SERVER.baseUrl() + "/img/banner.png");
		Intent intent = shadowOf(detail).getNextStartedActivity();
		ProductPhotoActivity album = Robolectric.buildActivity(ProductPhotoActivity.class, intent).setup().get();
		GridView grid = album.findViewById(R.id.photo_grid);
		// The album fills its grid asynchronously, so the test waits for four cells.
		TestServer.waitFor(() -> grid.getChildCount() == 4);
		assertEquals(View.GONE, album.findViewById(R.id.add_button).getVisibility());
		// A long press enters selection mode: add_button appears and cell 0 shows its selection
		// mark; after cells 1 and 3 are clicked, saving leaves two files in the album.
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		idle();
		assertEquals(View.VISIBLE, album.findViewById(R.id.add_button).getVisibility());
		assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.selection).getVisibility());
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		album.findViewById(R.id.add_button).performClick();
		toast("保存成功");
		File dir = album(product);
		TestServer.waitFor(() -> dir.list() != null && dir.list().length == 2);
	}

	@Test
	public void pagerFromAThumbnailTurnsAndSavesThePhotoShown() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = list(main);
		Product product = (Product) list.getItemAtPosition(0);
		GridView thumbs = list.getChildAt(0).findViewById(R.id.photo_grid);
		// Tapping thumbnail 1 opens the pager on the second of three photos ("2/3"); swiping left
		// moves on to "3/3", and a further swipe at the end stays there.
		thumbs.performItemClick(thumbs.getChildAt(1), 1, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(PhotoViewPagerActivity.class.getName(), intent.getComponent().getClassName());
		PhotoViewPagerActivity pager = Robolectric.buildActivity(PhotoViewPagerActivity.class, intent).setup().get();
		TextView title = pager.findViewById(R.id.action_title);
		assertEquals("2/3", title.getText().toString());
		swipe(pager.findViewById(R.id.photoPager), -300);
		assertEquals("3/3", title.getText().toString());
		swipe(pager.findViewById(R.id.photoPager), -300);
		assertEquals("3/3", title.getText().toString());
		// the photo shown has loaded, as a user sees it before saving it
		android.widget.ImageView photo = pager.findViewById(R.id.view_pager_item);
		// Saving needs a shown image, so the test waits until the photo's drawable has been set.
		TestServer.waitFor(() -> photo.getDrawable() != null);
		pager.findViewById(R.id.saveButton).performClick();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		// The saved name is the hashCode of the third photo's URL plus ".png", the photo shown
		// after the swipes.
		File saved = new File(album(product), product.getPhotos().get(2).getPhoto_url().hashCode() + ".png");
		TestServer.waitFor(saved::exists);

		// A fresh pager opened with the card removed shows the failure toast instead of saving.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		pager = Robolectric.buildActivity(PhotoViewPagerActivity.class, intent).setup().get();
		pager.findViewById(R.id.saveButton).performClick();
		assertEquals("没发现SD卡，操作失败", ShadowToast.getTextOfLatestToast());
	}

	/** What the browser reports when the page has loaded. */
	private static void loaded(WebView web) {
		// Reports full progress and then the finished page for the last loaded URL; idle() lets
		// the resulting callbacks run, which hide the dialog and show backButton.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		idle();
	}

	private static File album(Product product) {
		// The product's name and sn are joined with no separator under a fixed folder on external
		// storage.
		return new File(Environment.getExternalStorageDirectory(), "好赚/productImages/" + product.getProduct_name() + product.getProduct_sn());
	}

	private static ListView list(MainActivity main) {
		ListView list = main.findViewById(R.id.list);
		// Waits for both a non-zero count and laid-out children, because callers read
		// getChildAt(0) right away.
		TestServer.waitFor(() -> list.getCount() > 0 && list.getChildCount() > 0);
		return list;
	}
}
