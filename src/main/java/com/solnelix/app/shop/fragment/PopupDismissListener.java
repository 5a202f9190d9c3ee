/*
 * When the popup closes, restores the activity window to full opacity, undoing the 0.7 dimming
 * that ShowPopupRunnable applies, and then reloads the fragment's data for whichever orderType was
 * chosen.
 */
package com.solnelix.app.shop.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    private OrderSubmitFragment fragment;

    PopupDismissListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams lp = fragment.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        fragment.activity.getWindow().setAttributes(lp);
        fragment.loadData();
        new StringBuilder("---------").append(fragment.orderType).toString();
    }
}
