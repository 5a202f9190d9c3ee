/*
 * Checkbox listener that shows the extra-info layout while checked. When unchecked it hides the
 * layout with GONE, so the layout takes no space.
 */
package com.solnelix.app.shop;

import android.view.View;
import android.widget.CompoundButton;

final class VisibilityToggleListener implements
		CompoundButton.OnCheckedChangeListener {

	private VirtualDepotSubmitStepConfirmActivity activity;

	VisibilityToggleListener(
			VirtualDepotSubmitStepConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			this.activity.extraInfoLayout.setVisibility(View.VISIBLE);
			return;
		}
		this.activity.extraInfoLayout.setVisibility(View.GONE);
	}
}
