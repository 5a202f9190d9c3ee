/*
 * Starts a SaveImagesTask built on the ProductsAdapter each time a row's save control is clicked.
 * Each click creates a new task, so repeated taps start separate saves.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

/**
 * Saves the row's images in a background task.
 */
final class SavePhotosClickListener implements View.OnClickListener {
	private ProductViewHolder holder ;
	private ProductsAdapter adapter ;
	SavePhotosClickListener(ProductsAdapter productsAdapter, ProductViewHolder holder){
		this.adapter = productsAdapter ;
		this.holder = holder ;
	}
	public void onClick(View v) {
        // The holder is passed in, so the task sees the product bound at click time.
        new SaveImagesTask(adapter).execute(holder) ;
	}
	
}
