/*
 * Robolectric tests for StarActivity against the shared TestServer.SERVER: with no update, its
 * start button finishes the splash screen and opens MainActivity, whose list then fills with at
 * least one page of products; with a required newer version, it shows the update dialog and
 * neither waits nor finishes. The server version is reset after each test so that later tests see
 * no update.
 */
package com.solnelix.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	@After
	public void noUpdate() {
		// Resets to the installed version so that later tests see no update.
		TestServer.SERVER.setVersion("2.7.6", "2.7.6", null);
	}

	@Test
	public void splashStartButtonLeadsToTheServersProducts() {
		StarActivity star = Robolectric.buildActivity(StarActivity.class).setup().get();
		star.findViewById(R.id.start_button).performClick();
		// The splash screen finishes asynchronously, so the test waits for that before reading the
		// started intent.
		TestServer.waitFor(star::isFinishing);
		Intent next = shadowOf(star).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ListView list = main.findViewById(R.id.list);
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// At least 10 products means a full first page came from the server.
		assertTrue(list.getAdapter().getCount() >= 10);
	}

	@Test
	public void newerAllowedVersionShowsTheUpdateDialogAndHolds() {
		// With the minimum at 2.8.0 the update is required, so the splash screen shows the dialog
		// and stays open.
		TestServer.SERVER.setVersion("2.8.0", "2.8.0", null);
		StarActivity star = Robolectric.buildActivity(StarActivity.class).setup().get();
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("发现新版本2.8.0", shadowOf(dialog).getTitle().toString());
		assertFalse(star.waiting);
		assertFalse(star.isFinishing());
	}
}
