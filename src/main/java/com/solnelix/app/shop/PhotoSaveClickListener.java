/*
 * Takes the URL of the photo at currentIndex, which PhotoPageListener keeps in step with the
 * pager, and passes it with savePath to app.cacheMedia, then shows a toast.
 */
package com.solnelix.app.shop;

import android.view.View;
import android.widget.Toast;

/**
 * Saves the photo being shown into the product's album folder.
 */
final class PhotoSaveClickListener implements View.OnClickListener {

	private PhotoViewPagerActivity activity;

	PhotoSaveClickListener(PhotoViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// A null savePath means no external storage, so only a toast is shown.
		if (activity.savePath != null) {
			activity.app.cacheMedia(activity.photos.get(activity.currentIndex).getPhoto_url(), activity.savePath);
			// The success toast is shown as soon as cacheMedia returns.
			Toast.makeText(activity.context, "保存成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.context, "没发现SD卡，操作失败", Toast.LENGTH_SHORT).show();
		}
	}
}
