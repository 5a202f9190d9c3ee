/*
 * Shows the fragment's popup centred over its root view and dims the activity window to 0.7
 * opacity. PopupDismissListener sets the alpha back to 1 when the popup closes.
 */
package com.solnelix.app.shop.fragment;

import android.view.Gravity;
import android.view.WindowManager;

final class ShowPopupRunnable implements Runnable {
    private OrderSubmitFragment fragment;

    ShowPopupRunnable(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.popupWindow.showAtLocation(fragment.rootView, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams attrs = fragment.activity.getWindow().getAttributes();
        attrs.alpha = 0.7f;
        fragment.activity.getWindow().setAttributes(attrs);
    }
}
