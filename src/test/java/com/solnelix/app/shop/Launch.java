/*
 * Walks the app from the launcher as a user would: the splash's start button, the main screen it
 * starts, and the list filled from the test server. The laid-out screen's visible texts are then
 * printed, and the same layout is drawn into a PNG. Native graphics mode is what makes the drawing
 * hold real pixels.
 */
package com.solnelix.app.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the stand-in server and the app from its launcher, on to the main screen as a user goes,
 * then what the screen shows is printed and a screenshot written to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@BeforeClass
	public static void server() {
		// The base url is printed so the server's address is known while the test runs.
		System.out.println("shop server: " + TestServer.SERVER.baseUrl());
	}

	@Test
	public void start() throws Exception {
		StarActivity star = Robolectric.buildActivity(StarActivity.class).setup().get();
		TestServer.idle();
		System.out.println("splash: first run, tapping the start button");
		star.findViewById(R.id.start_button).performClick();
		// The splash finishes only after the click's work is done. The intent it started is the
		// one the main screen is built from.
		TestServer.waitFor(() -> star.isFinishing());
		Intent next = shadowOf(star).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ListView list = main.findViewById(R.id.list);
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		View screen = main.getWindow().getDecorView();
		// A fixed 480 by 800 layout gives the printed tree and the screenshot the same size.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		System.out.println("main screen shows:");
		print(screen);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/launch.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file.getAbsolutePath());
	}

	/**
	 * Skips hidden views along with their subtrees. It prints each non-empty TextView in tree
	 * order, two spaces in; buttons and edit fields count as TextViews.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
