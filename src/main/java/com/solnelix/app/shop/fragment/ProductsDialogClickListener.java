package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;

import com.solnelix.app.shop.R;

final class ProductsDialogClickListener implements DialogInterface.OnClickListener {
	
	private OrderSubmitCallback dialog;
	
	ProductsDialogClickListener(OrderSubmitCallback dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Reaches the fragment manager through the dialog's click listener's pay list fragment and
		// opens a new products screen.
		android.support.v4.app.FragmentTransaction dt = this.dialog.clickListener.payListFragment.fragmentManager.beginTransaction();
		dt.replace(R.id.main_frame, new ProductsFragment());
		dt.addToBackStack("main");
		dt.commit();
	}
}
