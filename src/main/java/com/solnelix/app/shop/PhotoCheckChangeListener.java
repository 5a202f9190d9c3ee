/*
 * Keeps the activity's selected-name set in step with one photo's checkbox: checking adds the file
 * name and unchecking removes it.
 */
package com.solnelix.app.shop;

import android.widget.CompoundButton;

final class PhotoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	private ProductPhotoAdapter adapter;
	private String name;

	PhotoCheckChangeListener(ProductPhotoAdapter adapter, String name) {

		this.adapter = adapter;
		this.name = name;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		if (isChecked) {

			adapter.activity.selectedPaths.add(name);
			// CompoundButton ignores setChecked with its current state, so this neither changes
			// anything nor calls the listener again.
			buttonView.setChecked(true);
		} else {

			adapter.activity.selectedPaths.remove(name);
			buttonView.setChecked(false);
		}
	}
}
