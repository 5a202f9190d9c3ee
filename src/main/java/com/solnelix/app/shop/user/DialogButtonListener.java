/*
 * Wraps a click listener so the given dialog is dismissed right after the wrapped listener runs.
 * Because of that order, the listener still sees the dialog open.
 */
package com.solnelix.app.shop.user;

import android.app.Dialog;
import android.view.View;

final class DialogButtonListener implements View.OnClickListener
{
	private View.OnClickListener listener;
	private Dialog dialog;

	DialogButtonListener(View.OnClickListener listener, Dialog dialog)
	{
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v)
	{
		listener.onClick(v);
		dialog.dismiss();
	}
}
