/*
 * Picks the image cache directory once: the external cache when storage is mounted, otherwise the
 * internal cache. It creates the directory if absent and maps each url to a file there named by
 * url.hashCode() in decimal, which can carry a leading minus sign.
 */
package com.solnelix.app.shop.net;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 磁盘图片缓存类
 */
public final class DiskCache {

	private File cacheDir;
 
	DiskCache(Context context) {
		String sdcardState = Environment.getExternalStorageState();
		if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
			cacheDir = context.getExternalCacheDir();
		} else {
			cacheDir = context.getCacheDir();
		}
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	/**
	 * 获得缓存文件
	 * 
	 * @param url 图片链接
	 * @return 以链接哈希值命名的缓存文件
	 */
	public final File getCacheFile(String url) {
		String filename = String.valueOf(url.hashCode());
		return new File(cacheDir, filename);
	}
	

}
