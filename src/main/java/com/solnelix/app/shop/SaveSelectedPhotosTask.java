/*
 * Calls deleteFolder on the adapter's save folder, then caches each selected photo into it by
 * looking its URL up in photoMap, and toasts success.
 */
package com.solnelix.app.shop;

import android.os.AsyncTask;
import android.support.v4.app.AppUtils;
import android.widget.Toast;

final class SaveSelectedPhotosTask extends AsyncTask<Object, Integer, Object> {

	private ProductPhotoActivity activity;
	private String savePath;

	SaveSelectedPhotosTask(ProductPhotoActivity activity) {

		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {

		savePath = activity.photoAdapter.getSavePath();
		AppUtils.deleteFolder(savePath, true);
		if (activity.selectedPaths.size() > 0 && savePath != null) {

			for (String path : activity.selectedPaths) {

				// Names that only came from files already in the folder have no photoMap entry
				// until their cell is drawn in selection mode, and give null here.
				activity.app.cacheMedia(activity.photoMap.get(path), savePath);
			}
		}

		return "保存成功";
	}

	@Override
	protected final void onPostExecute(Object result) {

		Toast.makeText(activity.context, "保存成功", Toast.LENGTH_SHORT).show();
	}
}
