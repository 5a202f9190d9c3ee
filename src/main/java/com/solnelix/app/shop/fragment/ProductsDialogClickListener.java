package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;

import com.solnelix.app.shop.R;

final class ProductsDialogClickListener implements DialogInterface.OnClickListener {
	
	private OrderSubmitCallback callback;
	
	ProductsDialogClickListener(OrderSubmitCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Reaches the fragment manager through the callback's click listener's pay list fragment and
		// opens a new products screen.
		android.support.v4.app.FragmentTransaction dt = this.callback.clickListener.payListFragment.fragmentManager.beginTransaction();
		dt.replace(R.id.main_frame, new ProductsFragment());
		dt.addToBackStack("main");
		dt.commit();
	}
}
