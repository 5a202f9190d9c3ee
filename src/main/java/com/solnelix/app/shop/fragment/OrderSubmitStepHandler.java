/*
 * Handler bound to the looper of the thread that constructs it, since it uses the no-argument
 * constructor. It keeps no state of its own beyond the owning step fragment.
 */
package com.solnelix.app.shop.fragment;

import android.os.Handler;
import android.os.Message;

final class OrderSubmitStepHandler extends Handler {
    private OrderSubmitStepFragment fragment;

    OrderSubmitStepHandler(OrderSubmitStepFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The message's what value is passed to refreshShipInfo as what.
        OrderSubmitStepFragment.refreshShipInfo(fragment, msg.what);
    }
}
