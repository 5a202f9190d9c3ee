/*
 * Guards the order confirm button. A tap during a running submission only shows a wait toast; any
 * other tap sets submitting and calls submitOrder.
 */
package com.solnelix.app.shop;

import android.view.View;

final class ClickListenerAdapter implements View.OnClickListener {
    private OrderSubmitStepConfirmActivity activity;

    ClickListenerAdapter(OrderSubmitStepConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.submitting) {
            this.activity.ToastShow("订单提交中，请等待");
        } else {
            // The flag is set before the request starts, so a second tap lands in the toast
            // branch.
            this.activity.submitting = true;
            this.activity.submitOrder();
        }
    }
}
