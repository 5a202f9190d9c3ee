package com.solnelix.app.shop;

import android.view.View;
import android.widget.CompoundButton;

final class VisibilityToggleListener implements
		CompoundButton.OnCheckedChangeListener {

	private VirtualDepotSubmitStepConfirmActivity activity;

	VisibilityToggleListener(
			VirtualDepotSubmitStepConfirmActivity paramVirtualDepotSubmitStepConfirmActivity) {
		this.activity = paramVirtualDepotSubmitStepConfirmActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton paramCompoundButton,
			boolean paramBoolean) {
		if (paramBoolean) {
			this.activity.extraInfoLayout.setVisibility(View.VISIBLE);
			return;
		}
		this.activity.extraInfoLayout.setVisibility(View.GONE);
	}
}
