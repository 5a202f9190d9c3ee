/*
 * A singleton that runs image loads on a thread pool and shares its memory cache, disk cache and
 * main-thread handler with each ImageLoadTask it creates. getInstance must be called before init,
 * which fills the caches and the executor from the config. init must run before any display call,
 * because load submits straight to the executor. decodeSampledBitmap is the decoder that tasks use
 * for both disk hits and fresh downloads.
 */
package com.solnelix.app.shop.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载管理类
 * 
 */
public class ImageLoader {
	
	MemoryCache memoryCache;		//内存缓存
	public DiskCache diskCache;			//磁盘缓存
	Handler handler;				//图片加载主线程发送消息容器
	private ExecutorService executor;	//线程池
	
	/**
	 * Handler() binds to the looper of the thread that first calls getInstance, so that call has
	 * to happen on the main thread for views to be updated there.
	 */
	private ImageLoader(){
		this.handler = new ImageMessageHandler();	
	}
	
	private static ImageLoader instance;
	
	public static ImageLoader getInstance() {
		if(instance == null){
			synchronized (ImageLoader.class) {
				if(instance == null)
					instance = new ImageLoader();
			}
		}
		return instance;
	}
	
	/**
	 * 从SD卡中加载图片
	 */
	static Bitmap decodeSampledBitmap(File file, int dstWidth, int dstHeight){
		Bitmap bitmap = null;
		if(!file.exists()) return bitmap;
		
		// A zero width or height means no target size, and the file is decoded at full size.
		if(dstWidth == 0 || dstHeight == 0){
			try {
				FileInputStream in = new FileInputStream(file);
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
				bitmap = null;
			}
		}else{
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
			    options.inJustDecodeBounds = true;
				FileInputStream in = new FileInputStream(file);
				BitmapFactory.decodeStream(in, null, options);
				in.close();
				
				int srcWidth = options.outWidth;
			    int srcHeight = options.outHeight;
			    float sampSize = 1;
			    
			    // Ratios use integer division before widening. For example, a 1000x800 source into
			    // 300x300 gives 3 and 2, and the smaller ratio, 2, becomes inSampleSize. A source
			    // smaller on one side yields 0, which BitmapFactory treats like 1.
			    if(srcHeight > dstHeight || srcWidth > dstWidth){
			    	float sampHeight = srcHeight / dstHeight, sampWidth = srcWidth / dstWidth;
			    	sampSize = (sampHeight < sampWidth) ? sampHeight : sampWidth;
			    }

			    //图片缩放比例
			    options.inSampleSize = (int) sampSize;
				options.inJustDecodeBounds = false;
				in = new FileInputStream(file);
				bitmap = BitmapFactory.decodeStream(in, null, options);
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
				bitmap = null;
			}
		}
		
		return bitmap;
	}
	
	/**
	 * 初始化图片加载助手
	 * 
	 * @param config ImageLoaderConfig
	 */
	public static void init(ImageLoaderConfig config) {
		if (config.getContext() != null){
			instance.memoryCache = new MemoryCache();
			instance.diskCache = new DiskCache(config.getContext());
			int threadCount = config.getThreadCount();
			if(config.getThreadCount() > 0){
				// A positive count is raised to at least 3, so 2 gives 3 threads and 5 gives 5;
				// zero or less uses a cached pool.
				instance.executor = Executors.newFixedThreadPool(threadCount >= 3 ? threadCount : 3);
			}else{
				instance.executor = Executors.newCachedThreadPool();
			}
		}
	}
	
	/**
	 * 加载图片
	 * 
	 * @param url 图片链接或图片本地路径
	 * @param view ImageView
	 * @param useCache 参与内存缓存键的标志
	 */
	private void load(String url, ImageView view, int reqWidth, int reqHeight, boolean useCache){
		//这里使用全局线程管理  
		ImageLoadTask task = new ImageLoadTask(this, view, url, reqWidth, reqHeight, useCache);
		executor.execute(task);
	}

	/**
	 * 默认支持磁盘缓存以及内存缓存
	 * 
	 * @param url 图片链接或图片本地路径
	 * @param view ImageView
	 */
	public final void display(String url, ImageView view) {
		this.load(url, view, 0, 0, false);
	}
	public final void displayWithCache(String url, ImageView view, int reqWidth, int reqHeight) {
		this.load(url, view, reqWidth, reqHeight, true);
	}
	
	/**
	 * useCache only changes the memory key, so this method and displayWithCache both read and fill
	 * the memory and disk caches.
	 */
	public final void displayWithoutCache(String url, ImageView view, int reqWidth, int reqHeight) {
		this.load(url, view, reqWidth, reqHeight, false);
	}

}
