/*
 * Shows a withdrawal-success toast through the fragment of the WithdrawClickListener that sent the
 * request. The reply is only passed to the base handler and is not read here.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;

final class WithdrawResponseHandler extends ApiResponseHandler {
    private WithdrawClickListener owner;

    WithdrawResponseHandler(WithdrawClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        
        owner.fragment.showToast("申请提现成功!");
    }
}
