/*
 * On any message, hands fragment.profits to the adapter on the Looper of the thread that created
 * it; with no adapter yet, the message is dropped.
 */
package com.solnelix.app.shop.fragment;

import android.os.Handler;
import android.os.Message;

final class LandlordTotalProfitHandler extends Handler{
    private LandlordTotalProfitFragment fragment;
    LandlordTotalProfitHandler(LandlordTotalProfitFragment fragment){
        super();
        this.fragment = fragment;
    }
    @Override
    public final void handleMessage(Message msg){
        super.handleMessage(msg);
        if(fragment.adapter != null)
            fragment.adapter.setProfits(fragment.profits);
    }
}
