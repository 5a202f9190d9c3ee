/*
 * Robolectric tests drive the app's activities and fragments against the shared static
 * TestServer.SERVER and read the results back through shadows and the helpers imported from
 * TestServer. Each flow hands on its own intent: the intent one activity fires is used to build
 * the next activity. The flows covered are the intro video player, the live pages the server
 * selects, and the promotion tool reached from the drawer. The server's live setting is static
 * state shared by every test, so the live test puts it back to null in a finally block.
 */
package com.solnelix.app.shop;

import static com.solnelix.app.shop.TestServer.app;
import static com.solnelix.app.shop.TestServer.click;
import static com.solnelix.app.shop.TestServer.drawer;
import static com.solnelix.app.shop.TestServer.idle;
import static com.solnelix.app.shop.TestServer.live;
import static com.solnelix.app.shop.TestServer.shown;
import static com.solnelix.app.shop.TestServer.signedIn;
import static com.solnelix.app.shop.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.solnelix.app.shop.fragment.LiveIntroFragment;
import com.solnelix.app.shop.fragment.LiveWebFragment;
import com.solnelix.app.shop.fragment.PromoteToolFragment;

import java.io.File;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The intro video player, the live pages, and the promotion tool. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/**
	 * Runs once before any test, so every test reads the same TestServer.SERVER; the returned URL
	 * is discarded and the call is made only for its effect.
	 */
	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	@Test
	public void videoPlaysPausesWhereItWasHidesItsControlsAndEndsBackAtTheSplash() {
		StarActivity star = Robolectric.buildActivity(StarActivity.class).setup().get();
		star.findViewById(R.id.play_button).performClick();
		// The splash launches the player for a result; once that intent is read, the pending
		// launches are cleared.
		ShadowActivity.IntentForResult started = shadowOf(star).getNextStartedActivityForResult();
		shadowOf(star).clearNextStartedActivities();
		ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, started.intent);
		// The calling activity is set before setup, which makes the player a result-returning
		// child of the splash rather than a standalone screen.
		shadowOf(controller.get()).setCallingActivity(star.getComponentName());
		VideoPlayerActivity player = controller.setup().get();
		idle();
		VideoView video = player.findViewById(R.id.video_view);
		ShadowVideoView shadow = shadowOf(video);
		assertEquals(TestServer.SERVER.baseUrl() + "/video/intro.mp4", shadow.getVideoPath());
		assertTrue(video.isPlaying());
		assertEquals(R.drawable.btn_pause, shadowOf(player.findViewById(R.id.play).getBackground()).getCreatedFromResId());
		// Worked example: a duration of 75000 ms is 75 s, shown as "01:15", and the 5000 ms
		// position is shown as "00:05". The seek bar holds milliseconds, so its progress reads
		// 5000.
		shadow.setDuration(75000);
		video.seekTo(5000);
		// Advancing the main looper 200 ms lets the periodic position update write the time labels
		// and the seek bar.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals("00:05", text(player, R.id.current_time));
		assertEquals("01:15", text(player, R.id.total_time));
		assertEquals(5000, ((SeekBar) player.findViewById(R.id.seek_bar)).getProgress());

		// away and back: it stops, then plays on from where it was
		controller.pause();
		idle();
		assertFalse(video.isPlaying());
		assertEquals(R.drawable.btn_play, shadowOf(player.findViewById(R.id.play).getBackground()).getCreatedFromResId());
		// Moving the view to 0 while paused proves that resume restores the position saved at
		// pause (5000) instead of wherever the view happens to be.
		video.seekTo(0);
		controller.resume();
		idle();
		assertTrue(video.isPlaying());
		assertEquals(5000, video.getCurrentPosition());

		// the play button pauses and resumes
		player.findViewById(R.id.play).performClick();
		idle();
		assertFalse(video.isPlaying());
		assertEquals(R.drawable.btn_play, shadowOf(player.findViewById(R.id.play).getBackground()).getCreatedFromResId());
		player.findViewById(R.id.play).performClick();
		idle();
		assertTrue(video.isPlaying());
		assertEquals(R.drawable.btn_pause, shadowOf(player.findViewById(R.id.play).getBackground()).getCreatedFromResId());

		View controls = player.findViewById(R.id.video_ctrl_bar);
		// Each tap on the video flips the control bar between visible and invisible.
		video.performClick();
		idle();
		assertEquals(View.INVISIBLE, controls.getVisibility());
		video.performClick();
		idle();
		assertEquals(View.VISIBLE, controls.getVisibility());
		// five seconds after the last touch they hide by themselves
		player.lastTouchTime -= 5000;
		TestServer.waitFor(() -> controls.getVisibility() == View.INVISIBLE);

		// When playback completes with a splash as caller, the player finishes with
		// RESULT_CANCELED and starts nothing itself.
		shadow.getOnCompletionListener().onCompletion(null);
		assertTrue(player.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(player).getResultCode());
		assertNull(shadowOf(player).getNextStartedActivity());
	}

	@Test
	public void skipOpensTheMainScreenWhenNoSplashWaits() {
		FirstOpenActivity open = Robolectric.buildActivity(FirstOpenActivity.class).setup().get();
		open.findViewById(R.id.first_open_play_button).performClick();
		// Here the first-open screen uses a plain start with no caller, so skipping must open
		// MainActivity itself.
		VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(open).getNextStartedActivity()).setup().get();
		player.findViewById(R.id.skip).performClick();
		assertTrue(player.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void liveIntroOffersTheAppAndTheLivePageStartsThePlayer() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		try {
			// "YYAPP" with a room id yields the app-intro fragment. It loads baseUrl + "/yy" and
			// offers a store link until the package is installed.
			TestServer.SERVER.setLive("YYAPP", "room-9");
			LiveIntroFragment intro = (LiveIntroFragment) live(main);
			WebView web = main.findViewById(R.id.web_view);
			assertEquals(TestServer.SERVER.baseUrl() + "/yy", shadowOf(web).getLastLoadedUrl());
			assertEquals("YY直播", text(main, R.id.tvTitle));
			TextView button = main.findViewById(R.id.submit_btn);
			assertEquals("下载YY", button.getText().toString());
			button.performClick();
			assertEquals("market://details?id=com.duowan.mobile", shadowOf(main).getNextStartedActivity().getDataString());
			PackageInfo yy = new PackageInfo();
			yy.packageName = "com.duowan.mobile";
			shadowOf(main.getPackageManager()).installPackage(yy);
			// Installing the package makes live(main) return a new fragment. Its button becomes
			// "open" and fires the app's own scheme.
			assertTrue(live(main) != intro);
			button = main.findViewById(R.id.submit_btn);
			assertEquals("打开YY", button.getText().toString());
			button.performClick();
			assertEquals("yymobile://", shadowOf(main).getNextStartedActivity().getDataString());

			String channel = TestServer.SERVER.baseUrl() + "/yy";
			// "YYWEB" takes a full URL and shows it in a LiveWebFragment, which uses a different
			// web view id from the intro.
			TestServer.SERVER.setLive("YYWEB", channel);
			assertTrue(live(main) instanceof LiveWebFragment);
			web = main.findViewById(R.id.webview);
			assertEquals(channel, shadowOf(web).getLastLoadedUrl());
			// a dialog over the screen pauses the page, and its going resumes it
			controller.pause().resume();
			assertTrue(shadowOf(web).wasOnPauseCalled() && shadowOf(web).wasOnResumeCalled());
			// a finished page gets the play button clicked; a link opens in the same view, once
			shadowOf(web).getWebViewClient().onPageFinished(web, channel);
			assertEquals("javascript:$('#playBtn').click()", shadowOf(web).getLastLoadedUrl());
			assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, channel + "?room=2"));
			assertEquals(channel + "?room=2", shadowOf(web).getLastLoadedUrl());
		} finally {
			TestServer.SERVER.setLive(null, null);
		}
	}

	@Test
	public void promoteToolShowsTheUsersLinkAndImagesForLandlordsAndPartners() {
		// Mounted storage is needed for the share step further down, which writes images under the
		// external storage directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = signedIn();
		// Landlord route: drawer button, then promote button. The intro text arrives
		// asynchronously, hence the waits.
		drawer(main, R.id.landlord_button);
		click(main, R.id.promote_button);
		assertTrue(shown(main) instanceof PromoteToolFragment);
		assertEquals(main.getString(R.string.rodeo_tool), text(main, R.id.tvTitle));
		TextView intro = main.findViewById(R.id.introText);
		TestServer.waitFor(() -> intro.getText().length() > 0);
		assertEquals("邀请好友成为您的地主，好友每笔订单您都能获得收益。", intro.getText().toString());
		assertEquals("长按识别二维码，加入张晓明的团队", text(main, R.id.introImageText));
		ImageView qr = main.findViewById(R.id.qrImage);
		TestServer.waitFor(() -> qr.getDrawable() != null);
		String token = app().getUserToken();
		// kept where the next visit reads it first
		assertTrue(main.getSharedPreferences(token, 0).getString("RodeoTool2", "").contains(intro.getText()));

		main.findViewById(R.id.btn_copy_link).performClick();
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		// The copied link is the server's promote path with type 2, followed by a per-user part.
		assertTrue(link, link.startsWith(TestServer.SERVER.baseUrl() + "/promote/2/"));
		assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.btn_share).performClick();
		assertEquals("图片保存到相册啦", ShadowToast.getTextOfLatestToast());
		File folder = new File(Environment.getExternalStorageDirectory(), "好赚/地主推广");
		// Sharing saves two images into the folder; the test polls until both files exist.
		TestServer.waitFor(() -> folder.list() != null && folder.list().length == 2);

		drawer(main, R.id.user_center_button);
		// Partner route: user center, then the partner layout, then btn_promote. This opens the
		// same tool under the promote_tool title, and the intro mentions partners.
		click(main, R.id.partner_layout);
		click(main, R.id.btn_promote);
		assertEquals(main.getString(R.string.promote_tool), text(main, R.id.tvTitle));
		TestServer.waitFor(() -> text(main, R.id.introText).contains("合伙人"));
	}
}
