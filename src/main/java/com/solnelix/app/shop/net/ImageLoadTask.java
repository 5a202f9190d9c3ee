/*
 * Loads one image on a pool thread and reports back through the loader's handler. It first posts a
 * loading message, then tries the in-memory bitmap cache, then the disk file for the url, and
 * finally downloads the url into that file. Each result reaches the main thread as an
 * IMAGE_SUCCESS message carrying the shared ImageMessage, with a null bitmap when the download
 * fails. Disk hits and successful downloads are also stored in the memory cache.
 */
package com.solnelix.app.shop.net;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ImageLoadTask implements Runnable {
	
	private ImageLoader owner;
	private ImageView view;
	private String url;
	private int reqWidth;
	private int reqHeight;
	private boolean useCache;
	
	ImageLoadTask(ImageLoader owner, ImageView view, String url, int reqWidth, int reqHeight, boolean useCache) {
		this.owner = owner;
		this.view = view;
		this.url = url;
		this.reqWidth = reqWidth;
		this.reqHeight = reqHeight;
		this.useCache = useCache;
	}
	
	@Override
	public void run() {
		ImageMessage imageMessage = new ImageMessage();
		imageMessage.view = view;
		imageMessage.url = url;
		// A null view ends the task before any message is sent.
		if(view == null)
			return;
		//通知主线程开始加载
		Message message = owner.handler.obtainMessage();
		message.obj = imageMessage;
		message.what = ImageMessageHandler.IMAGE_LOADING;
		owner.handler.sendMessage(message);
		
		// The memory key joins url, size and flag as text: url "u" with 200, 100 and true gives
		// "u200100true", so each requested size is cached separately.
		Bitmap bitmap = owner.memoryCache.get(url + reqWidth + reqHeight + useCache);
		
		if(bitmap != null){
			Message msg = owner.handler.obtainMessage();
			imageMessage.bitmap = bitmap;
			msg.obj = imageMessage;
			msg.what = ImageMessageHandler.IMAGE_SUCCESS;
			owner.handler.sendMessage(msg);
			return;
		}
		
		// The disk file is keyed by url alone, so every size shares one downloaded file and
		// decodes it to its own dimensions.
		File cache = owner.diskCache.getCacheFile(url);
		if(cache.exists()){
			imageMessage.bitmap = ImageLoader.decodeSampledBitmap(cache, reqWidth, reqHeight);
			//通知主线程显示图片
			Message msg = owner.handler.obtainMessage();
			msg.what = ImageMessageHandler.IMAGE_SUCCESS;
			msg.obj = imageMessage;
			owner.handler.sendMessage(msg);
			owner.memoryCache.put(url + reqWidth + reqHeight + useCache, imageMessage.bitmap);
		}else{//网络图片
			HttpURLConnection connection = null;
			InputStream is = null;
			OutputStream out = null;
			try {
				connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(30000);
				connection.setReadTimeout(30000);
				connection.setInstanceFollowRedirects(true);
				// Only a 200 answer is saved; redirects are followed first, and connecting and
				// reading each wait up to 30 seconds.
				if(connection.getResponseCode() == HttpURLConnection.HTTP_OK){
					is = connection.getInputStream();
					out = new FileOutputStream(cache);
					int len = -1;
					byte[] buffer = new byte[1024];
					while((len = is.read(buffer, 0, buffer.length)) != -1){
						out.write(buffer, 0, len);
					}
					is.close();
					out.close();
					if(cache.exists())
						imageMessage.bitmap = ImageLoader.decodeSampledBitmap(cache, reqWidth, reqHeight);
					else
						return;
					//通知主线程显示图片
					Message msg = owner.handler.obtainMessage();
					msg.obj = imageMessage;
					msg.what = ImageMessageHandler.IMAGE_SUCCESS;
					owner.handler.sendMessage(msg);
					owner.memoryCache.put(url + reqWidth + reqHeight + useCache, imageMessage.bitmap);
					return;
				} else {
					// A non-200 answer still sends IMAGE_SUCCESS, with a null bitmap, and nothing
					// is put in the memory cache.
					imageMessage.bitmap = null;
					Message msg = owner.handler.obtainMessage();
					msg.obj = imageMessage;
					msg.what = ImageMessageHandler.IMAGE_SUCCESS;
					owner.handler.sendMessage(msg);
				}
			} catch (Exception e) {
				// A broken download leaves no partial cache file, and ends like a non-200 answer.
				cache.delete();
				imageMessage.bitmap = null;
				owner.handler.obtainMessage(ImageMessageHandler.IMAGE_SUCCESS, imageMessage).sendToTarget();
			} finally {
				try {
					if (is != null) is.close();
					if (out != null) out.close();
				} catch (IOException e) {
				}
				if (connection != null) connection.disconnect();
			}
		}
	}
}
