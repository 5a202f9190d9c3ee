/*
 * Opens the detail view for the product captured at construction through the adapter's fragment,
 * doing exactly what ProductDetailClickListener does.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

import com.solnelix.app.zb.bean.Product;

final class ProductOpenClickListener implements View.OnClickListener {
    private Product product;
    private ProductsAdapter owner;

    ProductOpenClickListener(ProductsAdapter owner, Product product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        owner.productsFragment.showProductDetail(product);
    }
}
