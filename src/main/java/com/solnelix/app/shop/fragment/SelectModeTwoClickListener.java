/*
 * Sets orderType to 2, the mode in which PriceTextWatcher shows the pay price without the add
 * price. It then closes the popup if it is showing.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

final class SelectModeTwoClickListener implements View.OnClickListener {
    private OrderSubmitFragment fragment;

    SelectModeTwoClickListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.orderType = 2;
        if (fragment.popupWindow.isShowing()) {
            fragment.popupWindow.dismiss();
        }
    }
}
