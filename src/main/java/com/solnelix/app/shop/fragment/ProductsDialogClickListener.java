package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;

final class ProductsDialogClickListener implements DialogInterface.OnClickListener {
	
	private OrderSubmitCallback dialog;
	
	ProductsDialogClickListener(OrderSubmitCallback dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Reaches the fragment manager through the dialog's click listener's pay list fragment and
		// opens a new products screen.
		android.support.v4.app.D dt = this.dialog.clickListener.payListFragment.fragmentManager.a();
		dt.a(new ProductsFragment());
		dt.a("main");
		dt.a();
	}
}
