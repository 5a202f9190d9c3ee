/*
 * When the watched view loses focus, recomputes the order prices, but only once a product has been
 * loaded into the fragment; gaining focus does nothing.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

final class PriceRefreshFocusListener implements View.OnFocusChangeListener {
    private OrderSubmitFragment fragment;

    PriceRefreshFocusListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (fragment.product != null) {
                fragment.refreshPrices();
            }
        }
    }
}
