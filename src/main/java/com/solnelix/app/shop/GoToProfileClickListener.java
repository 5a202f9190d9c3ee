/*
 * Click listener for the button in the post-registration dialog. It opens the profile completion
 * screen with the extra from=register, then finishes the registration activity so Back does not
 * return to it.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.view.View;

final class GoToProfileClickListener implements
		View.OnClickListener {
	private RegisterSuccessHandler registerHandler;

	GoToProfileClickListener(RegisterSuccessHandler handler) {
		this.registerHandler = handler;
	}

	@Override
	public final void onClick(View v) {
		this.registerHandler.activity
				.startActivity(new Intent(
						this.registerHandler.activity.context,
						PerfectProfileActivity.class).putExtra("from", "register"));
		this.registerHandler.activity.finish();
	}
}
