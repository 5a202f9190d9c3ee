/*
 * Keeps OrderSubmitFragment's profit label current while the quantity or amount field is edited.
 * After each edit it rereads both fields, recomputes quantity, totalAmount and margin, and writes
 * them back onto the fragment. payPrice is multiplied as it is, so it must already hold a value
 * once product is set.
 */
package com.solnelix.app.shop.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

final class MarginTextWatcher implements TextWatcher {
    private OrderSubmitFragment fragment;

    MarginTextWatcher(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the after-change hook does work, because it rereads the whole text of both fields.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    /**
     * Recomputes margin = total amount − pay price × quantity and shows it. Does nothing until a
     * product is loaded.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        if (fragment.product != null) {
            try {
                String quantity = fragment.quantityEdit.getText().toString();
                // Empty fields count as 0. E.g. amount 100, pay price 30 and quantity 2 give
                // margin 40.
                if (quantity.equals("")) {
                    quantity = "0";
                }
                String payAmount = fragment.amountEdit.getText().toString();
                if (payAmount.equals("")) {
                    payAmount = "0";
                }
                // For order type 2, quantity, total and margin stay as they were and are only
                // shown again.
                if (fragment.orderType != 2) {
                    // Another example: quantity "1.5" and amount "45" with pay price 20 give
                    // margin 45 − 30 = 15.
                    fragment.quantity = new BigDecimal(quantity);
                    fragment.totalAmount = new BigDecimal(payAmount);
                    fragment.margin = fragment.totalAmount.subtract(fragment.payPrice.multiply(fragment.quantity));
                }
                fragment.profitText.setText(new StringBuilder("利润:￥").append(fragment.margin).toString());
            } catch (NumberFormatException ex) {
                // Only the stack trace is printed and the label keeps its old text. The fields are
                // assigned one by one, so a bad amount after a good quantity leaves the new
                // quantity with the old total and margin.
                ex.printStackTrace();
            }
        }
    }
}
