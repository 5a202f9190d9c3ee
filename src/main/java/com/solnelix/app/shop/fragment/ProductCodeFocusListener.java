package com.solnelix.app.shop.fragment;

import android.view.View;

final class ProductCodeFocusListener implements View.OnFocusChangeListener {
    private OrderSubmitFragment fragment;

    ProductCodeFocusListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // When the code field loses focus, loadProductInfo runs unless AppUtils.isBlank
        // returns true for its text.
        if (!hasFocus) {
            String productSn = fragment.productSnEdit.getText().toString();
            if (!android.support.v4.app.AppUtils.isBlank(productSn)) {
                OrderSubmitFragment.loadProductInfo(fragment);
            }
        }
    }
}
