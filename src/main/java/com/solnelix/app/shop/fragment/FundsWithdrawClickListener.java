/*
 * Checks the funds screen's user info and, only when a usable balance is present, posts a
 * withdrawal request whose reply goes to FundsWithdrawResponseHandler. The fragment field is
 * package-visible so that handler, which keeps this listener, can reach back to FundsFragment to
 * show toasts or the profile dialog.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

import com.loopj.android.http.RequestParams;

/**
 * Withdraw button handler. The checks run in order, so an incomplete profile is handled before any
 * balance check.
 */
final class FundsWithdrawClickListener implements View.OnClickListener {
    final FundsFragment fragment;

    FundsWithdrawClickListener(FundsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A null balance and a balance that parses to 0, such as "0.00", both show the same toast
        // and send nothing. A balance like "12.5" goes on to the request.
        if (fragment.userInfo.isNeed_fill())
            FundsFragment.showProfileDialog(fragment);
        else
        if (fragment.userInfo.getBalance() == null)
            fragment.showToast("\u6CA1\u6709\u53EF\u7528\u4E8E\u63D0\u73B0\u7684\u91D1\u989D, \u8BF7\u5237\u65B0\u540E\u518D\u8BD5!");
        else
        if (Float.parseFloat(fragment.userInfo.getBalance()) == 0.0F)
            fragment.showToast("\u6CA1\u6709\u53EF\u7528\u4E8E\u63D0\u73B0\u7684\u91D1\u989D, \u8BF7\u5237\u65B0\u540E\u518D\u8BD5!");
        else {
            // Only the user token is sent. No amount goes with the request.
            RequestParams params = new RequestParams();
            params.put("user_token", fragment.userInfo.getUser_token());
            // The post returns at once, and the outcome arrives later in the handler, which is
            // given this listener so it can reach the fragment.
            com.solnelix.app.shop.net.ApiClient.post(com.solnelix.app.shop.net.ApiConfig.orderWithdrawUrl, params, new FundsWithdrawResponseHandler(this));
        }
    }
}
