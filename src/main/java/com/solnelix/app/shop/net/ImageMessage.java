/*
 * Carries a view, its url and the decoded bitmap to the handler.
 */
package com.solnelix.app.shop.net;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageMessage {
	
	public String url;
	public Bitmap bitmap;
	public ImageView view;

}
