/*
 * A long press on any photo turns on selection mode for the grid and shows the save button.
 */
package com.solnelix.app.shop;

import android.view.View;
import android.widget.AdapterView;

final class PhotoItemLongClickListener implements AdapterView.OnItemLongClickListener {

	private ProductPhotoActivity activity;

	PhotoItemLongClickListener(ProductPhotoActivity activity) {

		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {

		activity.photoAdapter.setSelectionMode(true);
		activity.saveButton.setVisibility(View.VISIBLE);
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
