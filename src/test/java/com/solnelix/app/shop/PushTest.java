/*
 * Robolectric tests that feed push broadcasts to a new PushMsgReceiver and check what the app
 * starts, stores or shows. tap() wraps a custom_content JSON string in a notification-click
 * intent, and deliver() sends it to the app's package and lets queued work run. started() and
 * startedName() take the next activity started on the application, so each one consumes it. The
 * tests cover routing by _service: 60 signs out, 10 and 20 open an article or a product fetched
 * from the server, 140 needs sign-in, 90 needs a non-empty _url, 70 starts an update only for a
 * newer version, 150 concerns the live screen, and an unknown value opens MainActivity. After each
 * test the server's live state is reset.
 */
package com.solnelix.app.shop;

import static com.solnelix.app.shop.TestServer.app;
import static com.solnelix.app.shop.TestServer.idle;
import static com.solnelix.app.shop.TestServer.main;
import static com.solnelix.app.shop.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.solnelix.app.zb.bean.Article;
import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.zb.services.PushMsgReceiver;
import com.solnelix.app.zb.services.UpdateService;
import com.solnelix.app.zb.view.LoadingDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Push binding, pass-through messages and the routing of a tapped notification by its _service. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	@After
	public void notLive() {
		// Clears any live state a test set, so each test starts from the server's default.
		TestServer.SERVER.setLive(null, null);
	}

	/**
	 * A push broadcast delivered as the system delivers it to a manifest receiver: to a new receiver, made once the app
	 * has started (Robolectric's registered one is made before the application's onCreate).
	 */
	private static void deliver(Intent intent) {
		// The intent is bound to the app's package, as a system-delivered broadcast would be.
		new PushMsgReceiver().onReceive(app(), intent.setPackage(app().getPackageName()));
		idle();
	}

	/** A tapped notification. */
	private static void tap(String customContent) {
		deliver(new Intent(FrontiaPushMessageReceiver.ACTION_NOTIFICATION_CLICK).putExtra("title", "好消息")
				.putExtra("custom_content", customContent));
	}

	private static Intent started() {
		return shadowOf(app()).getNextStartedActivity();
	}

	private static String startedName() {
		Intent intent = started();
		// Returns null when nothing was started, so a test can assert that a tap opened nothing.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void bindKeepsTheChannelThatSignInSendsAndServiceSixtySignsOut() {
		main(new Intent());
		// Starting MainActivity binds push, and the channel id is kept as the application extra
		// "push_user_id".
		String channel = (String) app().getExtra("push_user_id");
		assertTrue(channel.startsWith("c"));
		// Before sign-in, service 60 starts nothing.
		tap("{\"_service\":60}");
		assertNull(startedName());
		signIn();
		ShopServer.User user = TestServer.SERVER.user(ShopServer.DEMO_MOBILE);
		// Signing in sends the channel to the server, which stores it as the user's pushId.
		TestServer.waitFor(() -> channel.equals(user.pushId()));
		// Cleared so that startedName() below sees only what the next tap starts.
		shadowOf(app()).clearNextStartedActivities();

		tap("{\"_service\":60}");
		assertFalse(app().isLoggedIn());
		assertEquals(MainActivity.class.getName(), startedName());
		// Signing out also clears the stored pushId to an empty string on the server.
		TestServer.waitFor(() -> "".equals(user.pushId()));
	}

	@Test
	public void tapsOpenTheArticleOrTheProductFromTheServer() {
		tap("{\"_service\":10,\"_id\":501}");
		// Article and product taps fetch from the server first, so the test waits for an activity
		// before reading it; each URL is built from the base URL and the _id.
		TestServer.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		Intent article = started();
		assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
		assertEquals(TestServer.SERVER.baseUrl() + "/article/intro/id/501", ((Article) article.getSerializableExtra("article")).getArticle_url());

		tap("{\"_service\":20,\"_id\":1001}");
		TestServer.waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		Intent product = started();
		assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
		assertEquals(TestServer.SERVER.baseUrl() + "/product/intro?product_id=1001", ((Product) product.getSerializableExtra("model")).getProduct_url());
	}

	@Test
	public void tapsRouteByService() {
		// no content or no _service: nothing opens
		tap("");
		tap("{\"_id\":3}");
		assertNull(startedName());
		tap("{\"_service\":140}");
		assertNull(startedName());
		signIn();
		tap("{\"_service\":140}");
		Intent ships = started();
		// Once signed in, service 140 starts an activity carrying redirect 140.
		assertEquals(140, ships.getIntExtra("redirect", 0));
		tap("{\"_service\":999}");
		assertEquals(MainActivity.class.getName(), startedName());

		String url = TestServer.SERVER.baseUrl() + "/article/intro/id/502";
		// An empty _url is ignored; a real one opens MainActivity with a LoadingDialog and stores
		// _id 502 as "id" in the "comment" preferences.
		tap("{\"_service\":90,\"_id\":502,\"_url\":\"\"}");
		assertNull(startedName());
		tap("{\"_service\":90,\"_id\":502,\"_url\":\"" + url + "\"}");
		assertEquals(MainActivity.class.getName(), startedName());
		assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
		assertEquals(502, app().getPreferences("comment").getInt("id", 0));
	}

	@Test
	public void updatePushStartsTheDownloadOnlyForANewerVersion() {
		// 2.7.6 is the installed version, so no service starts; 2.8.1 is newer and starts
		// UpdateService with that versionName.
		tap("{\"_service\":70,\"version\":\"2.7.6\",\"package_url\":\"" + TestServer.SERVER.baseUrl() + "/download/a.apk\"}");
		assertNull(shadowOf(app()).getNextStartedService());
		tap("{\"_service\":70,\"version\":\"2.8.1\",\"package_url\":\"" + TestServer.SERVER.baseUrl() + "/download/a.apk\"}");
		Intent update = shadowOf(app()).getNextStartedService();
		assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
		assertEquals("2.8.1", update.getStringExtra("versionName"));
	}

	@Test
	public void liveTapReusesTheMainScreenOnTop() {
		MainActivity main = main(new Intent());
		// a screen opened over it and closed again leaves the main screen on top
		Robolectric.buildActivity(AboutUsActivity.class).setup().pause().stop().destroy();
		ShadowDialog.reset();
		// While the main screen exists, service 150 shows a message dialog on it and starts
		// nothing; once main has finished, the same tap starts an activity with showLive set.
		tap("{\"_service\":150}");
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals("直播尚未开始，开播时会通知您", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertNull(startedName());
		main.finish();
		tap("{\"_service\":150}");
		Intent live = started();
		assertNotNull(live);
		assertTrue(live.getBooleanExtra("showLive", false));
	}
}
