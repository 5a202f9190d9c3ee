/*
 * Holds process-wide application state: the static instance, the login flag and current user, a
 * lazily created extras map, and a shared Gson set up with the app's date and boolean adapters.
 * onCreate fills in the context and instance that dipToPixels, getPreferences and getInstance rely
 * on, and sets up the image loader, crash handler and Umeng. cacheMedia copies an image that the
 * image loader has cached on disk into a folder and asks the media scanner to index it. When no
 * cached file exists, it hands the job to ImageSaveTask instead.
 */
package com.solnelix.app.shop;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.AppUtils;

import com.baidu.frontia.FrontiaApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.umeng.analytics.MobclickAgent;
import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.net.CrashHandler;
import com.solnelix.app.shop.net.ImageLoader;
import com.solnelix.app.shop.net.ImageLoaderConfig;

import eu.medsea.mimeutil.MimeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

public class BaseApplication extends FrontiaApplication {
	public static String settingsName = "setting";

	private static BaseApplication instance;

	private static final TypeAdapter<Boolean> booleanAdapter = new BooleanTypeAdapter();

	public float dipToPixels(float dipValue) {

		// Adds 0.5 so that casting the result to int rounds it: 10 dip at density 1.5 gives 15.5,
		// which casts to 15.
		return (dipValue * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static BaseApplication getInstance() {
		return instance;
	}

	private Context context;

	private HashMap<String, Object> extras;

	private boolean loggedIn;

	private UserInfo userInfo;

	private JsonSerializer<Date> dateSerializer = new DateSerializer();

	private JsonDeserializer<Date> dateDeserializer = new DateDeserializer();

	/**
	 * serializeNulls writes null fields out. Date goes through the custom serializer and
	 * deserializer, and both Boolean and boolean go through booleanAdapter.
	 */
	public Gson gson = new GsonBuilder().setDateFormat(DateFormat.LONG)
			.serializeNulls()
			.registerTypeAdapter(Date.class, dateSerializer)
			.registerTypeAdapter(Date.class, dateDeserializer)
			.registerTypeAdapter(Boolean.class, booleanAdapter)
			.registerTypeAdapter(boolean.class, booleanAdapter).create();

	public final Object getExtra(String key) {
		// null means either the key is missing or nothing has been stored yet.
		return (extras == null) ? null : extras.get(key);
	}

	public final void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public final void putExtra(String key, Object value) {
		if (extras == null) {
			this.extras = new HashMap<String, Object>();
		}
		extras.put(key, value);
	}

	private static String getMimeSuffix(File file) {
		// The magic-number detector is registered on every call, before the file's types are read.
		MimeUtil.registerMimeDetector("eu.medsea.mimeutil.detector.MagicMimeMimeDetector");
		String suffix = "";
		Collection<?> mimeTypes = MimeUtil.getMimeTypes(file);
		try {
			// The suffix is the text after the last slash in the types' string form; any failure
			// leaves it empty.
			String types[] = mimeTypes.toString().split("/");
			suffix = types[types.length - 1];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return suffix;

	}

	/**
	 * 缓存媒体资源到本地默认保存到系统album
	 * 
	 * @param url
	 *            媒体资源的URL
	 * @param path
	 *            媒体资源存储的磁盘路径
	 */
	public final void cacheMedia(String url, String path) {

		// A blank URL or path does nothing.
		if (AppUtils.isBlank(url) || AppUtils.isBlank(path)) {
			return;
		}
		File parentFile = new File(path);
		if (!parentFile.exists()) {
			parentFile.mkdirs();
		}
		File[] files = parentFile.listFiles();
		// A folder that can't be read can't take the copy either.
		if (files == null) {
			return;
		}
		for (File file : files) {
			String name = file.getName();
			// A file already named after the URL's hash code, ignoring its extension, means the
			// media was saved before: a hash of 42 matches 42.png or 42.jpeg. Names without a dot
			// are skipped.
			if (name.lastIndexOf(".") >= 0 && name.substring(0, name.lastIndexOf(".")).equals("" + url.hashCode())) {
				return;
			}
		}
		ImageLoader loader = ImageLoader.getInstance();
		File source = loader.diskCache.getCacheFile(url);
		if (source.exists()) {
			// The destination name is the hash plus the detected suffix.
			String fileEx = url.hashCode() + "." + getMimeSuffix(source);
			File dest = new File(parentFile, fileEx);
			FileInputStream is = null;
			FileOutputStream os = null;
			try {
				is = new FileInputStream(source);
				os = new FileOutputStream(dest);
				byte[] buf = new byte[1024];
				int len;
				// Copies in 1 KB chunks until read reports the end of the stream.
				while ((len = is.read(buf)) > 0) {
					os.write(buf, 0, len);
				}
				is.close();
				os.close();
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
				// A partly copied file is not announced as saved.
				dest.delete();
			} finally {
				try {
					if (is != null) is.close();
					if (os != null) os.close();
				} catch (IOException e) {
				}
			}
			// Only a file that exists after the copy is announced to the media scanner.
			if (dest.exists()) {
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
			}
		} else {
			// async task.
			new ImageSaveTask(this, url, parentFile).execute();
		}
	}

	/**
	 * Flags a pending push of the given type.
	 */
	public final void notifyPush(String type) {
		// For example, notifyPush("order") sets the extra push_order to TRUE.
		putExtra("push_" + type, Boolean.TRUE);
	}

	public final void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public final boolean isLoggedIn() {
		return loggedIn;
	}

	public final SharedPreferences getPreferences(String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public final String getUserToken() {
		// Needs setUserInfo to have been given a user first.
		return userInfo.getUser_token();
	}

	public final UserInfo getUserInfo() {
		return userInfo;
	}

	public final String getVersionName() {
		// Falls back to "0" when the package cannot be found.
		String version = "0";
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (context == null) {
			context = getBaseContext();
		}
		instance = this;
		ImageLoaderConfig imageLoaderConfig = new ImageLoaderConfig();
		imageLoaderConfig.setContext(this);
		int count = Runtime.getRuntime().availableProcessors();
		// Ten loader threads per processor, so 40 on a four-core device.
		imageLoaderConfig.setThreadCount(10 * count);
		ImageLoader loader = ImageLoader.getInstance();
		loader.init(imageLoaderConfig);
		CrashHandler.init(context);
		MobclickAgent.updateOnlineConfig(context);
		// Automatic activity tracking is turned off because BaseActivity reports pages itself with
		// onPageStart and onPageEnd.
		MobclickAgent.openActivityDurationTrack(false);
	}
}
