/*
 * Drives the drawer's live entry for each live type the test server can report. None gives a note
 * dialog, the app types open another app or a site, and the web type opens a page fragment with
 * the room's url. The live state is set on the shared server before each drawer tap.
 */
package com.solnelix.app.shop;

import static com.solnelix.app.shop.TestServer.app;
import static com.solnelix.app.shop.TestServer.live;
import static com.solnelix.app.shop.TestServer.main;
import static com.solnelix.app.shop.TestServer.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;

import com.solnelix.app.shop.fragment.LiveIntroFragment;
import com.solnelix.app.shop.fragment.LiveWebFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's live entry, routed by what the server says is on. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	@After
	public void notLive() {
		// The live state lives on the shared server, so it is cleared after every test to leave
		// later tests not live.
		TestServer.SERVER.setLive(null, null);
	}

	@Test
	public void notLiveGivesTheNote() {
		MainActivity main = main(new Intent());
		live(main);
		AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("直播尚未开始，开播时会通知您", shadowOf(note).getMessage().toString());
	}

	@Test
	public void appShowsOpenTheAppOrItsSite() {
		MainActivity main = main(new Intent());
		TestServer.SERVER.setLive("HDAPP", "room-8");
		live(main);
		// Without the package installed, the entry opens a site. Once the package is installed,
		// the same entry starts a deep link that carries the room.
		assertEquals("http://www.dian.fm", shadowOf(app()).getNextStartedActivity().getDataString());
		PackageInfo hd = new PackageInfo();
		hd.packageName = "fm.dian.hdui";
		shadowOf(app().getPackageManager()).installPackage(hd);
		live(main);
		assertEquals("hongdian://hongdian?webaddr=room-8", shadowOf(app()).getNextStartedActivity().getDataString());
	}

	@Test
	public void yyDownloadWithNoStoreKeepsTheApp() {
		MainActivity main = main(new Intent());
		TestServer.SERVER.setLive("YYAPP", "room-9");
		Fragment page = live(main);
		assertEquals(LiveIntroFragment.class, page.getClass());
		// With activity checks on, a start that no installed activity answers fails. The download
		// click meets that, and the intro page must still be shown afterwards.
		shadowOf(app()).checkActivities(true);
		main.findViewById(R.id.submit_btn).performClick();
		assertEquals(LiveIntroFragment.class, shown(main).getClass());
	}

	@Test
	public void webShowsOpenTheLivePage() {
		MainActivity main = main(new Intent());
		TestServer.SERVER.setLive("HDWEB", "http://127.0.0.1/hd");
		Fragment page = live(main);
		assertEquals(LiveWebFragment.class, page.getClass());
		assertEquals("http://127.0.0.1/hd", page.getArguments().getString("url"));
		// For this live type the js argument is empty.
		assertEquals("", page.getArguments().getString("js"));
	}
}
