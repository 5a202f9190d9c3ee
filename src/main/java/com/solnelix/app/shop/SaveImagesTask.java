/*
 * Passes each product photo's full URL with the activity's save path to the app's cacheMedia on a
 * background thread, then toasts success on the UI thread.
 */
package com.solnelix.app.shop;

import android.os.AsyncTask;
import android.widget.Toast;

import com.solnelix.app.zb.bean.Photos;

final class SaveImagesTask extends AsyncTask<Object, Integer, Object> {

	private ProductDetailActivity activity;

	SaveImagesTask(ProductDetailActivity activity) {

		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {

		if (activity.product.getPhotos().size() > 0) {

			for (Photos p : activity.product.getPhotos()) {

				activity.app.cacheMedia(p.getPhoto_url(), activity.savePath);
			}
		}

		return "保存成功";
	}

	@Override
	protected final void onPostExecute(Object result) {

		// The toast text is fixed, so it shows success whatever cacheMedia did, and the result is
		// not read.
		Toast.makeText(activity.context, "保存成功", Toast.LENGTH_SHORT).show();
	}

}
