/*
 * Package-private bitmap store keyed by string, backed by an LruCache whose limit is measured in
 * bytes. When the total passes the limit, the least recently used bitmaps are evicted first.
 */
package com.solnelix.app.shop.net;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Keeps the most recently used bitmaps in memory, up to an eighth of the heap.
 */
final class MemoryCache {

	/**
	 * For example, a 256 MB maximum heap gives a 32 MB limit.
	 */
	private LruCache<String, Bitmap> cache = new BitmapCache((int) (Runtime.getRuntime().maxMemory() / 8));

	Bitmap get(String key) {
		return cache.get(key);
	}

	/**
	 * A null bitmap (an image that failed to decode) is not kept.
	 */
	void put(String key, Bitmap bitmap) {
		if (bitmap != null) {
			cache.put(key, bitmap);
		}
	}

	private static final class BitmapCache extends LruCache<String, Bitmap> {

		BitmapCache(int maxBytes) {
			super(maxBytes);
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			// Counting each bitmap's bytes makes the limit a byte budget. Without this override,
			// each entry would count as 1.
			return value.getByteCount();
		}
	}
}
