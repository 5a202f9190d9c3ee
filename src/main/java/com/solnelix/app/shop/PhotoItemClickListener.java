/*
 * Handles a tap on a photo cell: in selection mode it toggles that cell's checkbox, and otherwise
 * it opens the pager at the tapped position.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {

	private ProductPhotoActivity activity;

	PhotoItemClickListener(ProductPhotoActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// performClick goes through the checkbox's change listener, so the selection set updates
		// as if the box itself were tapped.
		if (activity.photoAdapter.selectionMode) {

			((PhotoViewHolder) view.getTag()).checkBox.performClick();
		} else {

			Intent intent = new Intent();
			intent.setClass(activity.context, PhotoViewPagerActivity.class);
			intent.putExtra("list", activity.product);
			intent.putExtra("current", position);
			activity.startActivity(intent);
		}
	}
}
