/*
 * Starts a withdrawal for the account fragment's user. A missing or zero balance shows a toast.
 * Otherwise the user token is posted to orderWithdrawUrl, and WithdrawResponseHandler, built with
 * this listener, handles the reply.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

final class WithdrawClickListener implements View.OnClickListener {
    final AccountFragment fragment;

    WithdrawClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        String balanceStr = fragment.userInfo.getBalance();
        if (balanceStr == null) {
            fragment.showToast("没有可用于提现的金额, 请刷新后再试!");
        } else {
            Float balance = Float.parseFloat(balanceStr);
            // The boxed Float is unboxed for the comparison, so "0", "0.0" and "0.00" all count as
            // zero, while "0.001" is sent.
            if (balance == 0) {
                fragment.showToast("没有可用于提现的金额, 请刷新后再试!");
            } else {
                RequestParams params = new RequestParams();
                params.put("user_token", fragment.userInfo.getUser_token());
                ApiClient.post(ApiConfig.orderWithdrawUrl, params, new WithdrawResponseHandler(this));
            }
        }
    }
}
