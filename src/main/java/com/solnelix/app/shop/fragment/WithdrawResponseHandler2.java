package com.solnelix.app.shop.fragment;

import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

final class WithdrawResponseHandler2 extends ApiResponseHandler {

    WithdrawResponseHandler2(WithdrawClickListener2 withdrawclicklistener2) {
        listener = withdrawclicklistener2;
    }

    private WithdrawClickListener2 listener;

    @Override
    public final void onSuccess(JSONObject jsonobject) {
        super.onSuccess(jsonobject);
        listener.fragment.showToast("\u7533\u8BF7\u63D0\u73B0\u6210\u529F!");
    }

    /**
     * Code 303 opens the same profile dialog as an incomplete profile in the click listener. Code
     * 302 and every other code show the server message.
     */
    @Override
    public final void handleFailure(Throwable throwable, String s, int i) {
        super.handleFailure(throwable, s, i);
        if (i == 302) {
            listener.fragment.showToast(s);
        } else if (i == 303) {
            FundsFragment.showProfileDialog(listener.fragment);
        } else {
            listener.fragment.showToast(s);
        }
    }
}
