/*
 * Lets the keyboard's send key on an OrderSubmitFragment input submit the order through the static
 * OrderSubmitFragment.submitOrder.
 */
package com.solnelix.app.shop.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class ImeSendListener implements TextView.OnEditorActionListener {
    private OrderSubmitFragment fragment;

    ImeSendListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action submits the order. Returning true consumes it, and other
        // actions get default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // submitOrder is static and takes the fragment, so this listener only needs to hold
            // that one reference.
            OrderSubmitFragment.submitOrder(fragment);
            return true;
        }
        return false;
    }
}
