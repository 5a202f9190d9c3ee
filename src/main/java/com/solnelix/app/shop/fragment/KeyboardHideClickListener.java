/*
 * Click handler that clears the clicked view's focus, hides the soft keyboard for the fragment's
 * root window, and then submits the order.
 */
package com.solnelix.app.shop.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class KeyboardHideClickListener implements View.OnClickListener {
    private OrderSubmitFragment fragment;

    KeyboardHideClickListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        v.clearFocus();
        // Any exception while hiding the keyboard is swallowed, so the submit call below still
        // runs.
        try {
            InputMethodManager manager = (InputMethodManager)fragment.activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(fragment.rootView.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
            // ignored
        }
        OrderSubmitFragment.submitOrder(fragment);
    }
}
