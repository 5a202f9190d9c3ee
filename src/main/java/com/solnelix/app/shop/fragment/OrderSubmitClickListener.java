/*
 * Opens the order-submission step for the product shown in a list row, but only when the activity
 * reports the user as signed in. It swaps an OrderSubmitStepFragment into the main frame and
 * passes the row's product as its argument.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.solnelix.app.shop.R;

final class OrderSubmitClickListener implements View.OnClickListener {
	private ProductViewHolder holder ;
	private ProductsAdapter adapter ;
	OrderSubmitClickListener(ProductsAdapter productsAdapter, ProductViewHolder holder){
		this.adapter = productsAdapter ;
		this.holder = holder ;
	}

	public void onClick(View view) {
		// When the user is not signed in, the tap does nothing.
		if(adapter.productsFragment.activity.isSignedIn()) {
			FragmentTransaction ft = adapter.productsFragment.fragmentManager.beginTransaction() ;
			OrderSubmitStepFragment fragment = new OrderSubmitStepFragment() ;
			Bundle args = new Bundle() ;
			// holder.product is read at click time, so a recycled row submits whichever product it
			// currently shows.
			args.putSerializable("product", holder.product) ;
			fragment.setArguments(args) ;
			ft.replace(R.id.main_frame, fragment) ;
			// The back-stack entry lets Back return to the product list.
			ft.addToBackStack("main") ;
			ft.commit() ;
		}

	}
}
