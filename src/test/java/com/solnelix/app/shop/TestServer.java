/*
 * Supplies the Robolectric helpers that drive the app's screens against one local ShopServer, and
 * the HTTP calls that change that server's data from outside the app. Nearly every helper ends in
 * waitFor, which polls a condition and runs the main looper between short sleeps, so answers that
 * arrive on network threads get handled on the main thread. The sign-in helpers build on each
 * other: signIn(login, …) only types and taps, signIn() also waits for the login screen to finish,
 * and signedIn() then opens the main screen. user() signs up fresh accounts through post(), with
 * mobiles from newMobile. The only shared state is the static server and the counter behind those
 * mobiles.
 */
package com.solnelix.app.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solnelix.app.zb.bean.Product;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

/**
 * The stand-in shop server, started once per JVM; api.base points the app at it before ApiConfig loads.
 * Beside it, what the tests do on the app's screens as a user would.
 */
public final class TestServer {
	/**
	 * Static initializers run in textual order, so this field is set before the static block below
	 * reads it; if the block came first it would read null.
	 */
	public static final ShopServer SERVER = ShopServer.start();
	/**
	 * Grows by one on every newMobile call, but only its last digit (mobiles % 10) goes into the
	 * number.
	 */
	private static int mobiles;

	static {
		System.setProperty("api.base", SERVER.baseUrl());
	}

	private TestServer() {
	}

	/** Runs the main looper until the condition holds (server answers arrive on other threads). */
	public static void waitFor(BooleanSupplier condition) {
		// The 15 s deadline is read from the wall clock, not from Robolectric's looper clock, so
		// it holds however the looper's time is advanced.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			// Runs the tasks the network threads have posted to the main looper so far; the sleep
			// that follows gives those threads time to post more.
			idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// One last run after the condition holds, so tasks posted on the way to it are also
		// handled before the caller asserts.
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static BaseApplication app() {
		return BaseApplication.getInstance();
	}

	static MainActivity main(Intent intent) {
		// setup() takes the activity through create, start, resume and visible; the idle then runs
		// what those callbacks posted.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		idle();
		return main;
	}

	/** The fragment the main screen shows. */
	static Fragment shown(FragmentActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
	}

	/** The activity that the given one started last, created and shown. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// This removes the intent from the queue, so a second call sees the next one; if nothing
		// was started, the intent is null and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the view with this id once the activity has it, and runs the main looper. */
	static void click(Activity activity, int id) {
		// Waiting first covers views that only appear once a fragment transaction has run; the
		// view is then looked up again, so the tap goes to the one that exists now.
		waitFor(() -> activity.findViewById(id) != null);
		activity.findViewById(id).performClick();
		idle();
	}

	static void toast(String text) {
		// Only the latest toast counts: a matching toast that a later toast has replaced never
		// satisfies the wait, and the call times out.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The text view under root that shows the text, or null. */
	static View find(View root, String text) {
		// Depth first, root before children and children in index order, so the first exact,
		// whole-text match wins; partial matches are ignored.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Types the mobile and the password into the login screen and taps sign in. */
	static LoginActivity signIn(LoginActivity login, String mobile, String password) {
		type(login, R.id.login_phone_edit, mobile);
		type(login, R.id.login_password_edit, password);
		// Only taps and does not wait; callers wait for the login screen to finish or for the app
		// to report that the user is signed in.
		login.findViewById(R.id.login_touris_button).performClick();
		return login;
	}

	/** Signs the demo user in through the login screen. */
	static void signIn() {
		LoginActivity login = signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), ShopServer.DEMO_MOBILE, ShopServer.DEMO_PASSWORD);
		waitFor(login::isFinishing);
	}

	/** Signs the demo user in, then opens the main screen. */
	static MainActivity signedIn() {
		signIn();
		// Unlike main(Intent), no idle follows setup here; callers that need posted work done go
		// through waitFor.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Opens the drawer and taps the entry. */
	static void drawer(MainActivity main, int entry) {
		// Tapping the home item opens the drawer, whose entry views can then be found and clicked.
		shadowOf(main).clickMenuItem(android.R.id.home);
		click(main, entry);
	}

	/** Taps the drawer's live entry and waits for the server's answer to be acted on: what the main screen shows then. */
	static Fragment live(MainActivity main) {
		shadowOf(main).clickMenuItem(android.R.id.home);
		idle();
		// Clears earlier dialogs so the wait below reacts only to a dialog that this tap brings
		// up.
		ShadowDialog.reset();
		// The fragment shown before the tap, kept so that a replaced fragment can be detected.
		Fragment menu = shown(main);
		main.findViewById(R.id.live_button).performClick();
		// Stops on the first of three outcomes: a dialog, a new fragment, or an activity started
		// from the application. peek leaves that intent in the queue for the caller.
		waitFor(() -> ShadowDialog.getLatestDialog() != null || shown(main) != menu || shadowOf(app()).peekNextStartedActivity() != null);
		return shown(main);
	}

	/** The first product the main screen's list shows. */
	static Product product(MainActivity main) {
		ListView list = main.findViewById(R.id.list);
		// Header views come first among the adapter's positions, so the first product sits at
		// index getHeaderViewsCount(); with one header it is item 1. The wait needs at least one
		// row after the headers.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
		return (Product) list.getAdapter().getItem(list.getHeaderViewsCount());
	}

	/** Drags a finger dy pixels down (or up, when negative) over the pull-to-refresh layout, from the top (or the end) of its list. */
	static void pull(View layout, float dy) {
		ViewGroup group = (ViewGroup) layout;
		// a SwipeRefreshLayout holds its spinner beside the list
		AbsListView list = (AbsListView) (group.getChildAt(0) instanceof AbsListView ? group.getChildAt(0) : group.getChildAt(1));
		// Lets a second of pending main-looper work, such as layout or running animations, finish
		// before the list is moved.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitFor(() -> {
			// Jumps to the top (when pulling down) or to the last row (when pulling up) and
			// scrolls far past it on every poll, because the list may still be filling; the wait
			// ends once the list can no longer scroll in the drag's direction.
			list.setSelection(dy > 0 ? 0 : list.getCount() - 1);
			idle();
			list.scrollListBy(dy > 0 ? -10000 : 10000);
			return !list.canScrollVertically(dy > 0 ? -1 : 1);
		});
		long t = SystemClock.uptimeMillis();
		// The finger goes down at (50, 500) and moves dy/10 every 10 ms. For dy = 400 it passes y
		// = 540, 580 … 900 by t+100 and lifts at 900 at t+120.
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 500, 0));
		for (int i = 1; i <= 10; i++) {
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, 500 + dy * i / 10, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, 500 + dy, 0));
		if (layout instanceof SwipeRefreshLayout) {
			// Robolectric ends the spinner's animation without the view's own end hook, which tells the listener
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			// The spinner is whichever child is not the list: index 1 when the list is child 0,
			// otherwise index 0.
			ReflectionHelpers.callInstanceMethod(group.getChildAt(group.indexOfChild(list) == 0 ? 1 : 0), "onAnimationEnd");
		}
	}

	/** A quick horizontal drag across the pager: to the left (dx &lt; 0) turns to the next page. */
	static void swipe(View pager, int dx) {
		long t = SystemClock.uptimeMillis();
		// The drag is centred on x = 240 and runs from 240 - dx/2 to 240 + dx/2 (integer
		// division). For dx = -200 it goes from 340 to 140 in steps of 20 every 10 ms and lifts at
		// t+110, quickly enough to count as a fling.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 240 - dx / 2, 100, 0));
		for (int i = 1; i <= 10; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 240 - dx / 2 + dx * i / 10, 100, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 240 + dx / 2, 100, 0));
		// A second of looper time lets the pager settle on its new page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** A POST to the stand-in server from outside the app (another device), e.g. "user/signin". */
	static void post(String call, String... pairs) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			// The arguments alternate name, value, …, and only the values are URL-encoded:
			// ("mobile", "137", "type", "0") gives mobile=137&type=0. An odd count throws
			// ArrayIndexOutOfBoundsException.
			body.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
		}
		HttpURLConnection http = (HttpURLConnection) new URL(SERVER.baseUrl() + "/api/" + call).openConnection();
		// With output enabled, HttpURLConnection sends a POST.
		http.setDoOutput(true);
		try (OutputStream out = http.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		// Reading the response makes sure the request has completed. For an error status
		// getInputStream throws IOException, which fails the calling test.
		http.getInputStream().readAllBytes();
	}

	/** A mobile no test has used. */
	static String newMobile() {
		// "1370", then the last six digits of the clock in milliseconds zero-padded, then one
		// counter digit: 11 digits in all. For a clock ending 123456 and a counter of 3 it gives
		// 13701234563.
		return "1370" + String.format("%06d", System.currentTimeMillis() % 1000000) + (mobiles++ % 10);
	}

	/** A new user with password "pw1", signed up on the server, with a complete profile when asked. */
	static String user(boolean filled) throws Exception {
		String mobile = newMobile();
		// Signup needs an SMS code, so one is requested first; the code is then read straight from
		// the server through smsCode instead of from a message.
		post("sms/submit", "mobile", mobile, "type", "0");
		post("user/signup", "mobile", mobile, "captcha", SERVER.smsCode(mobile), "passwd", "pw1");
		if (filled) {
			// The profile call is authorised with the token the server issued to the account just
			// created.
			post("user/profile", "user_token", SERVER.user(mobile).token(), "name", "钱伟", "gender", "1", "qq", "30003",
					"wechat", "qianwei", "bank_id", "招商银行");
		}
		return mobile;
	}
}
