package com.solnelix.app.shop;

import static com.solnelix.app.shop.ProductsTest.idle;
import static com.solnelix.app.shop.ProductsTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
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
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	@Test
	public void videoPlaysPausesWhereItWasHidesItsControlsAndEndsBackAtTheSplash() {
		StarActivity star = Robolectric.buildActivity(StarActivity.class).setup().get();
		star.findViewById(R.id.play_button).performClick();
		ShadowActivity.IntentForResult started = shadowOf(star).getNextStartedActivityForResult();
		shadowOf(star).clearNextStartedActivities();
		ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, started.intent);
		shadowOf(controller.get()).setCallingActivity(star.getComponentName());
		VideoPlayerActivity player = controller.setup().get();
		idle();
		VideoView video = player.findViewById(R.id.video_view);
		ShadowVideoView shadow = shadowOf(video);
		assertEquals(TestServer.SERVER.baseUrl() + "/video/intro.mp4", shadow.getVideoPath());
		assertTrue(video.isPlaying());
		assertEquals(R.drawable.btn_pause, shadowOf(player.findViewById(R.id.play).getBackground()).getCreatedFromResId());
		shadow.setDuration(75000);
		video.seekTo(5000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals("00:05", ((TextView) player.findViewById(R.id.current_time)).getText().toString());
		assertEquals("01:15", ((TextView) player.findViewById(R.id.total_time)).getText().toString());
		assertEquals(5000, ((SeekBar) player.findViewById(R.id.seek_bar)).getProgress());

		// away and back: it stops, then plays on from where it was
		controller.pause();
		idle();
		assertFalse(video.isPlaying());
		assertEquals(R.drawable.btn_play, shadowOf(player.findViewById(R.id.play).getBackground()).getCreatedFromResId());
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
		video.performClick();
		idle();
		assertEquals(View.INVISIBLE, controls.getVisibility());
		video.performClick();
		idle();
		assertEquals(View.VISIBLE, controls.getVisibility());
		// five seconds after the last touch they hide by themselves
		player.lastTouchTime -= 5000;
		TestServer.waitFor(() -> controls.getVisibility() == View.INVISIBLE);

		shadow.getOnCompletionListener().onCompletion(null);
		assertTrue(player.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(player).getResultCode());
		assertNull(shadowOf(player).getNextStartedActivity());
	}

	@Test
	public void skipOpensTheMainScreenWhenNoSplashWaits() {
		FirstOpenActivity open = Robolectric.buildActivity(FirstOpenActivity.class).setup().get();
		open.findViewById(R.id.first_open_play_button).performClick();
		VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(open).getNextStartedActivity()).setup().get();
		player.findViewById(R.id.skip).performClick();
		assertTrue(player.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void liveIntroOffersTheAppAndTheLivePageStartsThePlayer() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		try {
			TestServer.SERVER.setLive("YYAPP", "room-9");
			LiveIntroFragment intro = (LiveIntroFragment) live(main);
			WebView web = main.findViewById(R.id.web_view);
			assertEquals(TestServer.SERVER.baseUrl() + "/yy", shadowOf(web).getLastLoadedUrl());
			assertTrue(served(shadowOf(web).getLastLoadedUrl()).contains("打开YY"));
			assertEquals("YY直播", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
			TextView button = main.findViewById(R.id.submit_btn);
			assertEquals("下载YY", button.getText().toString());
			button.performClick();
			assertEquals("market://details?id=com.duowan.mobile", shadowOf(main).getNextStartedActivity().getDataString());
			PackageInfo yy = new PackageInfo();
			yy.packageName = "com.duowan.mobile";
			shadowOf(main.getPackageManager()).installPackage(yy);
			assertTrue(live(main) != intro);
			button = main.findViewById(R.id.submit_btn);
			assertEquals("打开YY", button.getText().toString());
			button.performClick();
			assertEquals("yymobile://", shadowOf(main).getNextStartedActivity().getDataString());

			String channel = TestServer.SERVER.baseUrl() + "/yy";
			TestServer.SERVER.setLive("YYWEB", channel);
			assertTrue(live(main) instanceof LiveWebFragment);
			web = main.findViewById(R.id.webview);
			assertEquals(channel, shadowOf(web).getLastLoadedUrl());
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
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		signIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		drawer(main, R.id.landlord_button);
		main.findViewById(R.id.promote_button).performClick();
		idle();
		assertTrue(shown(main) instanceof PromoteToolFragment);
		assertEquals(main.getString(R.string.rodeo_tool), ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
		TextView intro = main.findViewById(R.id.introText);
		TestServer.waitFor(() -> intro.getText().length() > 0);
		assertEquals("邀请好友成为您的地主，好友每笔订单您都能获得收益。", intro.getText().toString());
		assertEquals("长按识别二维码，加入张晓明的团队", ((TextView) main.findViewById(R.id.introImageText)).getText().toString());
		ImageView qr = main.findViewById(R.id.qrImage);
		TestServer.waitFor(() -> qr.getDrawable() != null);
		String token = ((BaseApplication) main.getApplication()).getUserToken();
		// kept where the next visit reads it first
		assertTrue(main.getSharedPreferences(token, 0).getString("RodeoTool2", "").contains(intro.getText()));

		main.findViewById(R.id.btn_copy_link).performClick();
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		assertTrue(link, link.startsWith(TestServer.SERVER.baseUrl() + "/promote/2/"));
		assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.btn_share).performClick();
		assertEquals("图片保存到相册啦", ShadowToast.getTextOfLatestToast());
		File folder = new File(Environment.getExternalStorageDirectory(), "好赚/地主推广");
		TestServer.waitFor(() -> folder.list() != null && folder.list().length == 2);

		drawer(main, R.id.user_center_button);
		main.findViewById(R.id.partner_layout).performClick();
		idle();
		main.findViewById(R.id.btn_promote).performClick();
		idle();
		assertEquals(main.getString(R.string.promote_tool), ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
		TestServer.waitFor(() -> ((TextView) main.findViewById(R.id.introText)).getText().toString().contains("合伙人"));
	}

	/** The live entry of the drawer: what it shows once the server answered. */
	private static Fragment live(MainActivity main) {
		shadowOf(main).clickMenuItem(android.R.id.home);
		idle();
		Fragment menu = shown(main);
		main.findViewById(R.id.live_button).performClick();
		TestServer.waitFor(() -> shown(main) != menu);
		return shown(main);
	}

	private static void drawer(MainActivity main, int entry) {
		shadowOf(main).clickMenuItem(android.R.id.home);
		idle();
		main.findViewById(entry).performClick();
		idle();
	}

	private static Fragment shown(MainActivity main) {
		return main.getFragmentManager().findFragmentById(R.id.main_frame);
	}

	private static String served(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
