/*
 * Forwards a tap on a product's photo grid to the products fragment's photo viewer, passing the
 * row's product and the tapped grid position.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.widget.AdapterView;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	private ProductViewHolder holder ;
	private ProductsAdapter adapter ;
	PhotoItemClickListener(ProductsAdapter productsAdapter, ProductViewHolder holder){
		this.adapter = productsAdapter ;
		this.holder = holder ;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// holder.product is read when the tap happens, so a recycled row uses the product bound to
		// it most recently.
		this.adapter.productsFragment.showPhotos(holder.product, position) ;
	}
}
