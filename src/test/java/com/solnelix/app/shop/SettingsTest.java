/*
 * Robolectric tests for the settings screen, reached as a user reaches it: settings() opens the
 * drawer, picks the settings menu item and returns the shown SettingFragment. The tests cover the
 * push switch, checked through the last broadcast sent to PushManager; clearing the cache and the
 * album behind a confirm dialog, with MediaRows recording the media-store delete; the update
 * check, against the version the server reports; the UpdateService download; and the about screen.
 * After each test the server version is reset to 2.7.6 so that no later test sees an update.
 */
package com.solnelix.app.shop;

import static com.solnelix.app.shop.TestServer.app;
import static com.solnelix.app.shop.TestServer.idle;
import static com.solnelix.app.shop.TestServer.main;
import static com.solnelix.app.shop.TestServer.shown;
import static com.solnelix.app.shop.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.android.pushservice.PushManager;
import com.solnelix.app.shop.fragment.SettingFragment;
import com.solnelix.app.zb.services.UpdateService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen (push switch, clear cache and album, update check, about) and the update download. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	@After
	public void noUpdate() {
		// Resets to the installed version, 2.7.6, with the same minimum, so later tests see no
		// update.
		TestServer.SERVER.setVersion("2.7.6", "2.7.6", null);
	}

	/** Settings as a user opens them: the drawer, then its options menu. */
	private static SettingFragment settings(MainActivity main) {
		// android.R.id.home opens the drawer, and its menu item then shows the settings fragment;
		// idle() after each step lets the transactions finish.
		shadowOf(main).clickMenuItem(android.R.id.home);
		idle();
		shadowOf(main).clickMenuItem(R.id.menu_setting);
		idle();
		return (SettingFragment) shown(main);
	}

	private static String lastPushCall() {
		List<Intent> sent = shadowOf(app()).getBroadcastIntents();
		// Scans from the newest broadcast backwards and returns the "method" extra of the last
		// PushManager broadcast, or null if none was sent.
		for (int i = sent.size() - 1; i >= 0; i--) {
			if (PushManager.ACTION_RECEIVE.equals(sent.get(i).getAction())) {
				return sent.get(i).getStringExtra("method");
			}
		}
		return null;
	}

	@Test
	public void pushSwitchIsStoredWhereTheMainScreenReadsIt() {
		MainActivity main = main(new Intent());
		// With the push setting at its default, a new main screen binds.
		assertEquals("method_bind", lastPushCall());
		ToggleButton push = settings(main).getView().findViewById(R.id.toggle_push);
		assertTrue(push.isChecked());
		push.performClick();
		// The default passed here is true, so the assertion passes only if false was actually
		// stored under "push".
		assertFalse(app().getPreferences(BaseApplication.settingsName).getBoolean("push", true));
		assertEquals("method_unbind", lastPushCall());
		// Cleared so the next check proves that the new main screen unbinds on its own, after
		// reading the stored setting.
		shadowOf(app()).clearBroadcastIntents();
		MainActivity again = main(new Intent());
		assertEquals("method_unbind", lastPushCall());
		assertFalse(((ToggleButton) settings(again).getView().findViewById(R.id.toggle_push)).isChecked());
	}

	@Test
	public void clearCacheAndAlbumAfterConfirming() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = main(new Intent());
		SettingFragment settings = settings(main);
		File cached = new File(main.getExternalCacheDir(), "123");
		File log = new File(main.getExternalFilesDir("log"), "crash.log");
		File photo = new File(Environment.getExternalStorageDirectory() + "/好赚/productImages/7/1.png");
		photo.getParentFile().mkdirs();
		assertTrue(cached.createNewFile() && log.createNewFile() && photo.createNewFile());
		List<String> deleted = new ArrayList<>();
		// MediaRows is registered under the media store's authority, so the album clear's delete
		// reaches it and its where clause can be checked.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows(deleted));

		settings.getView().findViewById(R.id.toggle_cache).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定要清空缓存吗?", shadowOf(confirm).getMessage().toString());
		// Cancelling keeps the cached file and leaves the toggle unchecked.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(cached.exists());
		assertFalse(((ToggleButton) settings.getView().findViewById(R.id.toggle_cache)).isChecked());
		settings.getView().findViewById(R.id.toggle_cache).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Confirming deletes both the external cache file and the crash log.
		assertFalse(cached.exists() || log.exists());
		assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());

		settings.getView().findViewById(R.id.toggle_album).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(photo.exists());
		// The album clear sends exactly one media-store delete, matching every row under the album
		// folder.
		assertEquals("[_data like '%好赚/productImages%']", deleted.toString());
		assertEquals("相册已清空", ShadowToast.getTextOfLatestToast());
	}

	/** The device's media store, as far as clearing the album deletes from it. */
	private static final class MediaRows extends ContentProvider {
		private final List<String> deleted;

		MediaRows(List<String> deleted) {
			this.deleted = deleted;
		}

		@Override
		public int delete(Uri uri, String where, String[] args) {
			deleted.add(where);
			return 0;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}

	@Test
	public void checkUpdateSaysLatestOrOffersTheDownload() {
		MainActivity main = main(new Intent());
		SettingFragment settings = settings(main);
		settings.getView().findViewById(R.id.txt_update).performClick();
		// The server reports the installed version, so the check only shows a toast.
		toast("已经是最新版本了");

		// Raising both the version and its minimum to 2.8.0 makes the update required, so the
		// check shows an update dialog.
		TestServer.SERVER.setVersion("2.8.0", "2.8.0", null);
		ShadowDialog.reset();
		settings.getView().findViewById(R.id.txt_update).performClick();
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("发现新版本2.8.0", shadowOf(dialog).getTitle().toString());
		// a newer version that is still allowed is no reason to prompt
		TestServer.SERVER.setVersion("2.8.0", "2.7.6", null);
		ShadowDialog.reset();
		ShadowToast.reset();
		settings.getView().findViewById(R.id.txt_update).performClick();
		TestServer.waitFor(() -> {
			String data = app().getPreferences("update_data").getString("data", "");
			return data.contains("\"version\":\"2.8.0\"") && data.contains("\"allow_mini_version\":\"2.7.6\"");
		});
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void downloadedPackageThatFailsTheSignatureCheckIsNotInstalled() {
		// A required update makes the confirm button start UpdateService, which the test then
		// creates and runs itself.
		TestServer.SERVER.setVersion("2.8.0", "2.8.0", null);
		MainActivity main = main(new Intent());
		SettingFragment settings = settings(main);
		ShadowDialog.reset();
		settings.getView().findViewById(R.id.txt_update).performClick();
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent start = shadowOf(app()).getNextStartedService();
		assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
		assertEquals("2.8.0", start.getStringExtra("versionName"));

		Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// The download fails with this notification text, although the package file was written
		// non-empty and no install activity started.
		TestServer.waitFor(() -> "下载失败。".equals(text(shadowOf(manager).getNotification(0))));
		File apk = new File(app().getFilesDir(), "com.solnelix.app.zb-2.8.0.apk");
		assertTrue(apk.length() > 0);
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	private static String text(Notification notification) {
		// A missing notification yields null instead of throwing, so the wait keeps polling until
		// one is posted.
		return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	@Test
	public void aboutUsShowsTheVersion() {
		MainActivity main = main(new Intent());
		settings(main).getView().findViewById(R.id.txt_about).performClick();
		Intent about = shadowOf(main).getNextStartedActivity();
		AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
		TextView version = activity.findViewById(R.id.version_text);
		assertEquals("版本号:2.7.6", version.getText().toString());
		// After eleven taps on the version text, the screen shows the server's base URL as a
		// toast.
		for (int i = 0; i < 11; i++) {
			version.performClick();
		}
		idle();
		assertEquals(TestServer.SERVER.baseUrl(), ShadowToast.getTextOfLatestToast());
	}
}
