/*
 * Reacts to edits of the watched field by refreshing prices and rewriting the pay price label. The
 * two earlier TextWatcher callbacks are left empty.
 */
package com.solnelix.app.shop.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

final class PriceTextWatcher implements TextWatcher {
    private OrderSubmitFragment fragment;

    PriceTextWatcher(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable s) {
        // Nothing happens when AppUtils.isBlank returns true for the new text.
        if (!android.support.v4.app.AppUtils.isBlank(s.toString())) {
            fragment.refreshPrices();
            // Starts from the product's pay price and lets pickRangePrice substitute the tier for
            // the current quantity. fragment.product must already be set when this runs.
            BigDecimal payPrice = new BigDecimal(fragment.product.getPay_price());
            payPrice = OrderSubmitFragment.pickRangePrice(payPrice, fragment.quantity, fragment.priceRanges);
            // Order type 2 shows the tier price alone. Any other type appends '+' and the
            // product's add price, so a price of 20 and an add price of 5 give a label ending in
            // ￥20+5.
            if (fragment.orderType == 2) {
                fragment.payPriceText.setText("进货价:￥" + payPrice);
            } else {
                fragment.payPriceText.setText("进货价:￥" + payPrice
                    + '+' + fragment.product.getAdd_price());
            }
        }
    }
}
