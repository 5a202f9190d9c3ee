/*
 * Starts saving every product image in the background when the activity has a save path; a null
 * path means no SD card, so a failure toast shows instead.
 */
package com.solnelix.app.shop;

import android.view.View;
import android.widget.Toast;

final class SaveImagesClickListener implements View.OnClickListener {

	private ProductDetailActivity activity;

	SaveImagesClickListener(ProductDetailActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (activity.savePath != null) {

			new SaveImagesTask(activity).execute();
		} else {

			Toast.makeText(activity.context, "没发现SD卡，操作失败", Toast.LENGTH_SHORT).show();
		}
	}

}
