package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;
import android.support.v4.app.FragmentTransaction;

import com.solnelix.app.shop.R;

/**
 * Handles the OK button of the payment-success dialog by replacing main_frame with a new
 * ProductsFragment, adding that change to the back stack under "main" so that Back undoes it.
 */
final class ToProductsClickListener implements DialogInterface.OnClickListener {
	
	private PayResultHandler handler;

	ToProductsClickListener(PayResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		FragmentTransaction t = handler.fragment.fragmentManager.beginTransaction();
		t.replace(R.id.main_frame, new ProductsFragment());
		t.addToBackStack("main");
		t.commit();
	}
}
