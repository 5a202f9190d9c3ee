/*
 * On a dialog button click, asks ActivityStack to finish all the activities it holds and then
 * starts MainActivity, using the confirm activity as the launching context.
 */
package com.solnelix.app.shop;

import android.content.DialogInterface;
import android.content.Intent;

import com.solnelix.app.shop.net.ActivityStack;

final class OrderDoneDialogListener implements DialogInterface.OnClickListener {
	private OrderSubmitStepConfirmActivity activity;

	OrderDoneDialogListener(OrderSubmitStepConfirmActivity orderSubmitStepConfirmActivity) {
		this.activity = orderSubmitStepConfirmActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActivityStack.getInstance().finishAll();
		activity.startActivity(new Intent(activity,MainActivity.class));
	}
}
