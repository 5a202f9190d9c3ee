/*
 * Applies finished image loads on the handler's thread and ignores loading messages. A success
 * message sets the bitmap, null included, only when the view's tag still equals the requested url,
 * so an untagged view is never updated.
 */
package com.solnelix.app.shop.net;

import android.os.Handler;
import android.os.Message;

final class ImageMessageHandler extends Handler {
	public static final int IMAGE_LOADING = 1;
	public static final int IMAGE_SUCCESS = 3;
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ImageMessage imageMessage = (ImageMessage) msg.obj;
		switch (msg.what) {
		case IMAGE_SUCCESS:
			if (imageMessage.view.getTag() != null
					&& imageMessage.view.getTag().equals(imageMessage.url)) {
				imageMessage.view.setImageBitmap(imageMessage.bitmap);
			}
			break;
			
		default:
			break;
		}
	}
}
