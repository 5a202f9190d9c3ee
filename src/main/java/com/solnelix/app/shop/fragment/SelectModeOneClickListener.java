/*
 * Sets the fragment's orderType to 1 and closes the selection popup only when it is showing. If
 * the popup is already closed, the click just changes the type.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

final class SelectModeOneClickListener implements View.OnClickListener {
    private OrderSubmitFragment fragment;

    SelectModeOneClickListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.orderType = 1;
        if (fragment.popupWindow.isShowing()) {
            fragment.popupWindow.dismiss();
        }
    }
}
