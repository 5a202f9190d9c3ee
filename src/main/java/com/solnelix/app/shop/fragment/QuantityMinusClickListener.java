/*
 * Decrements the quantity field by one but never below 1, so 3 becomes 2 while 1 stays 1. Text
 * that does not parse as an int leaves the field unchanged, because the exception is swallowed.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

final class QuantityMinusClickListener implements View.OnClickListener {
    private OrderSubmitFragment fragment;

    QuantityMinusClickListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            int quantity = Integer.valueOf(fragment.quantityEdit.getText().toString());
            if (quantity - 1 > 0) {
                fragment.quantityEdit.setText(String.valueOf(quantity - 1));
            }
        } catch (Exception ex) {
            // ignored
        }
    }
}
