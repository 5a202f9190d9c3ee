/*
 * Exercises how the app moves between screens: the splash on first and later runs, the first-open
 * and intro screens, the main screen's tabs and its login gate, and the one-time handling of
 * launch extras. It also covers the first-run tour dialog, a stored article prompt that reopens on
 * launch, and the drawer's entries and menu items. Most checks read the next started activity or
 * the fragment TestServer.shown reports. After clicks the tests call idle, so that queued fragment
 * work has run.
 */
package com.solnelix.app.shop;

import static com.solnelix.app.shop.TestServer.app;
import static com.solnelix.app.shop.TestServer.find;
import static com.solnelix.app.shop.TestServer.idle;
import static com.solnelix.app.shop.TestServer.main;
import static com.solnelix.app.shop.TestServer.product;
import static com.solnelix.app.shop.TestServer.shown;
import static com.solnelix.app.shop.TestServer.signIn;
import static com.solnelix.app.shop.TestServer.swipe;
import static com.solnelix.app.shop.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.solnelix.app.shop.fragment.ArticleCategoryFragment;
import com.solnelix.app.shop.fragment.ArticleListFragment;
import com.solnelix.app.shop.fragment.LandlordFragment;
import com.solnelix.app.shop.fragment.MenuFragment;
import com.solnelix.app.shop.fragment.OrderListFragment;
import com.solnelix.app.shop.fragment.OrderShipListFragment;
import com.solnelix.app.shop.fragment.OrderSubmitStepFragment;
import com.solnelix.app.shop.fragment.ProductsFragment;
import com.solnelix.app.shop.fragment.SettingFragment;
import com.solnelix.app.shop.fragment.UserCenterFragment;
import com.solnelix.app.shop.fragment.VirtualDepotFragment;
import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.zb.view.LoadingDialog;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Splash, first-open and intro screens, the main screen's tabs and extras, the tour, the article prompt and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	@Test
	public void firstRunSplashPlaysTheVideoThenGoesToMain() {
		StarActivity star = Robolectric.buildActivity(StarActivity.class).setup().get();
		// On a first run the buttons are shown so the user chooses. On later runs they stay
		// invisible and the splash moves on by itself.
		assertEquals(View.VISIBLE, star.findViewById(R.id.buttonLayout).getVisibility());
		star.findViewById(R.id.play_button).performClick();
		Intent video = shadowOf(star).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
		// back from the player: the result for request 3 sends the splash on
		shadowOf(star).receiveResult(video, Activity.RESULT_CANCELED, null);
		TestServer.waitFor(star::isFinishing);
		assertEquals(MainActivity.class.getName(), shadowOf(star).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void laterRunSplashGoesOnByItselfAfterTheVersionCheck() {
		// Marks the first run as done; the splash reads this to hide its buttons.
		app().getSharedPreferences("first_run", 0).edit().putBoolean("first", false).commit();
		StarActivity star = Robolectric.buildActivity(StarActivity.class).setup().get();
		assertEquals(View.INVISIBLE, star.findViewById(R.id.buttonLayout).getVisibility());
		// The version check stores its answer under update_data. Until then, and for two seconds
		// of main looper time after it, the splash stays.
		TestServer.waitFor(() -> app().getPreferences("update_data").contains("data"));
		assertFalse(star.isFinishing());
		// Advancing the main looper two seconds runs the delayed move to the main screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(star.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(star).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void firstOpenScreenSkipsOrPlays() {
		FirstOpenActivity open = Robolectric.buildActivity(FirstOpenActivity.class).setup().get();
		open.findViewById(R.id.first_open_skip).performClick();
		assertTrue(open.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
		// A second instance is needed because the first one finished on skip.
		FirstOpenActivity again = Robolectric.buildActivity(FirstOpenActivity.class).setup().get();
		again.findViewById(R.id.first_open_play_button).performClick();
		assertTrue(again.isFinishing());
		assertEquals(VideoPlayerActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void introPagerShowsNextOnlyOnTheLastPage() {
		IntroStepActivity intro = Robolectric.buildActivity(IntroStepActivity.class).setup().get();
		ViewPager pager = intro.findViewById(R.id.intro_step_view_pager);
		View next = intro.findViewById(R.id.intro_step_next_button);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, ((ViewGroup) intro.findViewById(R.id.intro_step_indicator)).getChildCount());
		assertEquals(View.INVISIBLE, next.getVisibility());
		// A negative drag moves to the next page, so two swipes reach the last of the three pages.
		// Swiping back hides the next button again.
		swipe(pager, -300);
		swipe(pager, -300);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(View.VISIBLE, next.getVisibility());
		swipe(pager, 300);
		assertEquals(View.INVISIBLE, next.getVisibility());
	}

	@Test
	public void tabsBehindTheLoginGateAndTheSelectedTab() {
		MainActivity main = main(new Intent());
		RadioGroup tabs = main.findViewById(R.id.tabs_rg);
		assertTrue(shown(main) instanceof ProductsFragment);
		assertEquals(R.id.products_radio, tabs.getCheckedRadioButtonId());
		// Signed out, the order tab opens the login screen and the products page stays.
		main.findViewById(R.id.order_list_radio).performClick();
		idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shown(main) instanceof ProductsFragment);

		signIn();
		// The radio_check extra chooses the opening tab.
		MainActivity depot = main(new Intent().putExtra("radio_check", R.id.depot_radio));
		assertTrue(shown(depot) instanceof VirtualDepotFragment);
		// Each radio pairs by index with the page it shows. The loop uses the first activity, now
		// signed in, and checks both the page and the checked radio.
		int[] radios = {R.id.submit_radio, R.id.order_list_radio, R.id.depot_radio, R.id.products_radio};
		Class<?>[] screens = {OrderSubmitStepFragment.class, OrderListFragment.class, VirtualDepotFragment.class, ProductsFragment.class};
		for (int i = 0; i < radios.length; i++) {
			main.findViewById(radios[i]).performClick();
			idle();
			assertEquals(screens[i], shown(main).getClass());
			assertEquals(radios[i], tabs.getCheckedRadioButtonId());
		}
	}

	@Test
	public void extrasAreHandledOnceEach() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("goto", "user_center")).setup();
		MainActivity main = controller.get();
		// signed out, goto opens the login screen and waits for the next resume
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		Product product = product(main);
		signIn();
		// A pause and resume makes the activity look at its intent again. Each extra is removed
		// once it has been acted on, so a later resume does not repeat it.
		controller.pause().resume();
		idle();
		assertTrue(shown(main) instanceof UserCenterFragment);
		assertFalse(main.getIntent().hasExtra("goto"));

		main.setIntent(new Intent().putExtra("submit", product));
		controller.pause().resume();
		idle();
		assertTrue(shown(main) instanceof OrderSubmitStepFragment);
		assertNotNull(shown(main).getArguments().getSerializable("product"));

		// This redirect value leads to the ship list page.
		main.setIntent(new Intent().putExtra("redirect", 140));
		controller.pause().resume();
		idle();
		assertTrue(shown(main) instanceof OrderShipListFragment);

		main.setIntent(new Intent().putExtra("model", new Product()));
		controller.pause().resume();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		// A second resume starts nothing, which shows the model extra was used up.
		controller.pause().resume();
		assertNull(shadowOf(main).getNextStartedActivity());

		main.setIntent(new Intent().putExtra("showLive", true));
		controller.pause().resume();
		// The live extra waits for the server's answer before its note dialog shows.
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		assertFalse(main.getIntent().hasExtra("showLive"));
	}

	@Test
	public void firstRunTourOpensTheArticlesOfCategoryOne() {
		MainActivity main = main(new Intent());
		// The tour shows on the first main screen; its positive button opens the article list of
		// category 1.
		AlertDialog tour = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("你想做微商赚钱创业?", shadowOf(tour).getTitle().toString());
		tour.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Fragment shown = shown(main);
		assertTrue(shown instanceof ArticleListFragment);
		assertEquals(1, shown.getArguments().getInt("category"));
		// Clearing the dialog record limits the check to dialogs from the second launch, and none
		// of them may be the tour.
		ShadowDialog.reset();
		main(new Intent());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog instanceof AlertDialog && "你想做微商赚钱创业?".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle())));
		}
	}

	@Test
	public void pendingArticlePromptReopensUntilClosed() {
		String url = TestServer.SERVER.baseUrl() + "/article/intro/id/1";
		// A stored id and url make the next launch reopen the article in a loading dialog.
		app().getPreferences("comment").edit().putInt("id", 1).putString("url", url).commit();
		main(new Intent());
		// The record is cleared after launch, so the latest dialog read below is the one raised
		// after the half-second delay.
		ShadowDialog.reset();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(url, shadowOf((WebView) dialog.findViewById(R.id.loading_webview)).getLastLoadedUrl());
		// The stored url stays while the dialog is open. The close button empties the whole
		// comment store.
		assertEquals(url, app().getPreferences("comment").getString("url", null));
		find(dialog.getWindow().getDecorView(), "关闭").performClick();
		assertFalse(dialog.isShowing());
		assertTrue(app().getPreferences("comment").getAll().isEmpty());

		// without an id there is nothing to reopen
		app().getPreferences("comment").edit().putString("url", url).commit();
		ShadowDialog.reset();
		main(new Intent());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
	}

	@Test
	public void drawerEntriesOpenTheirScreens() {
		MainActivity main = main(new Intent());
		MenuFragment menu = openDrawer(main);
		assertEquals("系统菜单", text(main, R.id.tvTitle));
		// the new-article count is stored as "count-requestTime", the order counts beside it
		TestServer.waitFor(() -> app().getPreferences("user_status").contains("received_order"));
		// The article count must be positive with no leading zero, while the paid order count
		// starts at zero.
		assertTrue(app().getPreferences("user_status").getString("article", "").matches("[1-9]\\d*-\\d+"));
		assertTrue(app().getPreferences("user_status").getString("paid_order", "").startsWith("0-"));

		menu.getView().findViewById(R.id.landlord_button).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Opening the articles resets the stored count to zero.
		menu.getView().findViewById(R.id.article_button).performClick();
		idle();
		assertTrue(shown(main) instanceof ArticleCategoryFragment);
		assertTrue(app().getPreferences("user_status").getString("article", "").startsWith("0-"));

		// After signing in, the gated entries open their pages. The drawer is opened again each
		// time because an entry replaces it.
		signIn();
		openDrawer(main).getView().findViewById(R.id.landlord_button).performClick();
		idle();
		assertTrue(shown(main) instanceof LandlordFragment);
		openDrawer(main).getView().findViewById(R.id.user_center_button).performClick();
		idle();
		assertTrue(shown(main) instanceof UserCenterFragment);
		openDrawer(main).getView().findViewById(R.id.message_center_button).performClick();
		assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		openDrawer(main).getView().findViewById(R.id.product_button).performClick();
		idle();
		assertTrue(shown(main) instanceof ProductsFragment);
		// the bar's user-centre item
		shadowOf(main).clickMenuItem(R.id.action_flush);
		assertEquals("user_center", shadowOf(main).getNextStartedActivity().getStringExtra("goto"));

		openDrawer(main);
		shadowOf(main).clickMenuItem(R.id.menu_setting);
		idle();
		assertTrue(shown(main) instanceof SettingFragment);
	}

	/**
	 * The drawer opens from the home menu item and shows as the current fragment, so the cast
	 * fails if it did not open.
	 */
	private static MenuFragment openDrawer(MainActivity main) {
		shadowOf(main).clickMenuItem(android.R.id.home);
		idle();
		return (MenuFragment) shown(main);
	}
}
