/*
 * Hides the clicked save button, starts saving the selected photos in the background and leaves
 * selection mode, which redraws the grid without checkboxes.
 */
package com.solnelix.app.shop;

import android.view.View;

final class ConfirmSaveClickListener implements View.OnClickListener {

	private ProductPhotoActivity activity;

	ConfirmSaveClickListener(ProductPhotoActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		v.setVisibility(View.GONE);
		new SaveSelectedPhotosTask(activity).execute();
		activity.photoAdapter.setSelectionMode(false);
	}
}
