/*
 * Enables the register button only while the agreement checkbox is checked, following the box on
 * each change.
 */
package com.solnelix.app.shop;

import android.widget.CompoundButton;

final class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {

	private RegisterActivity activity;

	AgreeCheckListener(RegisterActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		activity.registerButton.setEnabled(isChecked);
	}
}
