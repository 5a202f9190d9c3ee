package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;
import android.support.v4.app.D;

/**
 * Confirming the payment success dialog opens a new ProductsFragment.
 */
final class ToProductsClickListener implements DialogInterface.OnClickListener {
	
	private PayResultHandler handler;

	ToProductsClickListener(PayResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		D t = handler.fragment.fragmentManager.a();
		t.a(new ProductsFragment());
		t.a("main");
		t.a();
	}
}
