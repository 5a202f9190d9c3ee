/*
 * Receives the reply to the withdraw POST and reports it on FundsFragment, reached through the
 * click listener that created this handler. Success shows a fixed toast. A failure either shows
 * the server's message or reopens the profile dialog, depending on errno.
 */
package com.solnelix.app.shop.fragment;

import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

final class FundsWithdrawResponseHandler extends ApiResponseHandler {

    FundsWithdrawResponseHandler(FundsWithdrawClickListener listener) {
        this.listener = listener;
    }

    private FundsWithdrawClickListener listener;

    @Override
    public final void onSuccess(JSONObject response) {
        // The superclass handling runs before the toast, so whatever ApiResponseHandler does with
        // the response happens first.
        super.onSuccess(response);
        listener.fragment.showToast("\u7533\u8BF7\u63D0\u73B0\u6210\u529F!");
    }

    /**
     * Code 303 opens the same profile dialog as an incomplete profile in the click listener. Code
     * 302 and every other code show the server message.
     */
    @Override
    public final void handleFailure(Throwable throwable, String msg, int errno) {
        super.handleFailure(throwable, msg, errno);
        if (errno == 302) {
            listener.fragment.showToast(msg);
        } else if (errno == 303) {
            FundsFragment.showProfileDialog(listener.fragment);
        } else {
            listener.fragment.showToast(msg);
        }
    }
}
