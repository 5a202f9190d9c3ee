/*
 * Carries the settings that ImageLoader.init reads: a Context, without which init sets nothing,
 * and a thread count that defaults to 0 and so selects a cached thread pool.
 */
package com.solnelix.app.shop.net;

import android.content.Context;

/**
 * 图片加载相关配置
 */
public final class ImageLoaderConfig {
	
	private Context context;
	private int threadCount;
	
	public ImageLoaderConfig() {
		this.threadCount = 0;
	}
	
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public int getThreadCount() {
		return threadCount;
	}

	/**
	 * 设置线程数
	 * 
	 * @param threadCount 大于0时使用FixedThreadPool（至少3个线程），否则使用CachedThreadPool
	 */
	public void setThreadCount(int threadCount) {
		this.threadCount = threadCount;
	}
}
