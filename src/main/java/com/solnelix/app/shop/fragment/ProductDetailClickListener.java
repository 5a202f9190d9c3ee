/*
 * Opens the detail view for the product captured at construction by calling showProductDetail on
 * the adapter's fragment.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

import com.solnelix.app.zb.bean.Product;

final class ProductDetailClickListener implements View.OnClickListener {
    private Product product;
    private ProductsAdapter owner;
    
    ProductDetailClickListener(ProductsAdapter owner, Product product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        owner.productsFragment.showProductDetail(product);
    }
}
