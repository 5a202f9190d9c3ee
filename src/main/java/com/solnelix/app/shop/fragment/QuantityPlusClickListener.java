/*
 * Adds one to the quantity field with no upper limit, so 4 becomes 5. Empty or non-numeric text
 * throws inside the try, and the field is left as it was.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

final class QuantityPlusClickListener implements View.OnClickListener {
    private OrderSubmitFragment fragment;

    QuantityPlusClickListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            int quantity = Integer.valueOf(fragment.quantityEdit.getText().toString());
            fragment.quantityEdit.setText(String.valueOf(quantity + 1));
        } catch (Exception ex) {
            // ignored
        }
    }
}
