/*
 * When the ship toggle is checked, hides the freight list and its choose hint; unchecking shows
 * both again.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.solnelix.app.shop.R;

final class ShipToggleListener implements CompoundButton.OnCheckedChangeListener {
	private OrderSubmitStepFragment fragment;
	
	ShipToggleListener(OrderSubmitStepFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			fragment.freightList.setVisibility(View.GONE);
			fragment.rootView.findViewById(R.id.ship_type_choose_hint).setVisibility(View.GONE);
		} else {
			fragment.freightList.setVisibility(View.VISIBLE);
			fragment.rootView.findViewById(R.id.ship_type_choose_hint).setVisibility(View.VISIBLE);
		}
		// dirty is set on every change, including toggling back to the earlier state.
		fragment.dirty = true;
	}
}
