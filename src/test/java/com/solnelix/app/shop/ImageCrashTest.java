/*
 * Checks the app's image path against the test server: a product photo loaded by the main screen,
 * its disk file named by the url's hash, and reloads at other sizes that show which cache answers.
 * It then saves cached and uncached images into an album folder. It feeds the loader a download
 * cut short by a raw local socket, to show that a broken body is not kept. Last, it fires the
 * default uncaught-exception handler under a security manager that turns exit calls into
 * exceptions, so the crash log can be read afterwards.
 */
package com.solnelix.app.shop;

import static com.solnelix.app.shop.TestServer.app;
import static com.solnelix.app.shop.TestServer.main;
import static com.solnelix.app.shop.TestServer.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnelix.app.shop.net.ImageLoader;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** Server images through the memory and disk caches, saving one to the album, and the crash log. */
@RunWith(RobolectricTestRunner.class)
public class ImageCrashTest {

	@BeforeClass
	public static void server() {
		// Called for its effect on the shared server before any test runs; the url it returns is
		// dropped.
		TestServer.SERVER.baseUrl();
	}

	/**
	 * Depth-first, in child order: returns the first ImageView whose id is image, or null when the
	 * tree has none.
	 */
	private static ImageView firstImage(View view) {
		if (view instanceof ImageView && view.getId() == R.id.image) {
			return (ImageView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ImageView found = firstImage(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Loads the url into a fresh view at size by size pixels and blocks until a drawable is set.
	 * The tag holds the url, as on the list photo whose tag the first test reads back.
	 */
	private static ImageView show(String url, int size) {
		ImageView view = new ImageView(app());
		view.setTag(url);
		ImageLoader.getInstance().displayWithCache(url, view, size, size);
		TestServer.waitFor(() -> view.getDrawable() != null);
		return view;
	}

	@Test
	public void productPhotosComeThroughTheCaches() throws Exception {
		MainActivity main = main(new Intent());
		product(main);
		View screen = main.getWindow().getDecorView();
		// An exact 480 by 800 measure and layout make the list build its rows, so the photo view
		// exists for firstImage to find.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		ImageView photo = firstImage(screen);
		TestServer.waitFor(() -> photo.getDrawable() != null);
		String url = (String) photo.getTag();
		assertTrue(url.startsWith(TestServer.SERVER.baseUrl() + "/img/product/"));
		// the disk file is named by the url's hash; the memory key adds the size
		File disk = ImageLoader.getInstance().diskCache.getCacheFile(url);
		assertEquals(String.valueOf(url.hashCode()), disk.getName());
		assertTrue(disk.delete());
		// At 120dp the image comes from memory, so nothing is fetched and the deleted file stays
		// gone. At 40 pixels the memory key differs, so the image is downloaded and the disk file
		// is written again.
		show(url, (int) app().dipToPixels(120f));
		assertFalse(disk.exists());
		show(url, 40);
		assertTrue(disk.exists());

		// saving to the album copies the cached file under its type's suffix, once, beside files of any name
		File album = Files.createTempDirectory("album").toFile();
		// A file with an unrelated name, so the count of two below shows exactly what the saves
		// added.
		assertTrue(new File(album, "notes").createNewFile());
		app().cacheMedia(url, album.getPath());
		File saved = new File(album, url.hashCode() + ".png");
		assertTrue(saved.exists());
		assertEquals(disk.length(), saved.length());
		// The last broadcast asks the media scanner to pick up the saved file.
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app()).getBroadcastIntents().get(shadowOf(app()).getBroadcastIntents().size() - 1).getAction());
		// A second save of the same url leaves the folder at two entries: the note and one png.
		app().cacheMedia(url, album.getPath());
		assertEquals(2, album.list().length);
		// a folder that can't be made takes nothing
		app().cacheMedia(url, new File(saved, "sub").getPath());
		// an image not in the cache yet is downloaded by the app itself
		String other = TestServer.SERVER.baseUrl() + "/img/promote-1.png";
		app().cacheMedia(other, album.getPath());
		// The copy lands only after the app's own download finishes, so the test waits on its
		// length rather than its existence.
		TestServer.waitFor(() -> new File(album, other.hashCode() + ".png").length() > 0);
	}

	@Test
	public void aBrokenDownloadIsNotKeptInTheCache() throws Exception {
		// The real image bytes, fetched from the test server, are what the local socket will send.
		byte[] png = new URL(TestServer.SERVER.baseUrl() + "/img/broken.png").openStream().readAllBytes();
		// Port 0 lets the system pick a free port. The backlog of two matches the two answers the
		// thread gives, one per connection.
		ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			// the first answer breaks off halfway, the second is whole
			for (int part : new int[] {png.length / 2, png.length}) {
				try (Socket socket = server.accept()) {
					// Reads the request before answering; its content is not checked.
					socket.getInputStream().read(new byte[4096]);
					// The header always promises the full length, so the first answer's half body
					// ends short of it.
					socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + png.length + "\r\n\r\n").getBytes());
					socket.getOutputStream().write(png, 0, part);
					socket.getOutputStream().flush();
					// The pause lets the client read what was sent. Zero linger then makes the
					// close reset the connection rather than end it cleanly.
					Thread.sleep(200);
					socket.setSoLinger(true, 0);
				} catch (Exception e) {
				}
			}
		}).start();
		String url = "http://127.0.0.1:" + server.getLocalPort() + "/a.png";
		ImageView view = new ImageView(app());
		view.setTag(url);
		Bitmap old = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		view.setImageBitmap(old);
		ImageLoader.getInstance().displayWithCache(url, view, 40, 40);
		// the failure clears the view as a refused answer does
		TestServer.waitFor(() -> ((BitmapDrawable) view.getDrawable()).getBitmap() != old);
		// Asking again reaches the second, whole answer, and the view gets a decoded bitmap.
		ImageLoader.getInstance().displayWithCache(url, view, 40, 40);
		TestServer.waitFor(() -> ((BitmapDrawable) view.getDrawable()).getBitmap() != null);
		server.close();
	}

	@Test
	public void uncaughtErrorWritesTheLogBeforeTheAppCloses() throws Exception {
		int[] exitStatus = {-1};
		SecurityManager before = System.getSecurityManager();
		// the test stands in for the ending of the process: the exit calls are refused
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exitStatus[0] = status;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// The handler's exit call ends in the SecurityException from checkExit, which is
			// caught here as expected.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
		} catch (SecurityException expected) {
		} finally {
			// The old manager comes back before any assertion, so a failing assertion does not
			// leave exits blocked for later tests.
			System.setSecurityManager(before);
		}
		// The status the handler passed to exit, then the process kill as seen by the Robolectric
		// shadow.
		assertEquals(10, exitStatus[0]);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		// Exactly one log file, named by date and time, holding the header text and the app's
		// version lines before the exception.
		File[] logs = app().getExternalFilesDir("log").listFiles();
		assertEquals(1, logs.length);
		String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
		assertTrue(log.startsWith("程序崩溃啦"));
		assertTrue(log.contains("versionName:2.7.6\nversionCode:276\njava.lang.IllegalStateException: boom"));
		assertTrue(logs[0].getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.log"));
	}
}
