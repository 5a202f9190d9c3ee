/*
 * Fills AccountFragment's account screen from an account-info API reply. It hides the loading
 * indicator whether the request fails, succeeds or returns JSON that cannot be read.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountInfoResponseHandler extends ApiResponseHandler {
    private AccountFragment fragment;

    AccountInfoResponseHandler(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleFailure(Throwable error, String content, int errno) {
        // After the base handler gets the error and content, the loading indicator is dismissed so
        // the screen does not stay blocked after a failed request.
        super.onFailure(error, content);
        
        fragment.activity.dismissLoading();
    }

    @Override
    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        
        JSONObject result;
        try {
            // Each field is read with getString, so a missing key throws JSONException and filling
            // stops at that field; views set before it keep their new text.
            result = response.getJSONObject("result");
            fragment.nameView.setText(result.getString("name"));
            fragment.mobileView.setText(result.getString("mobile"));
            fragment.qqView.setText(result.getString("qq"));
            fragment.wechatView.setText(result.getString("wechat"));
            fragment.addressView.setText(result.getString("address"));
            fragment.bankNoView.setText(result.getString("bank_no"));
            // Money values get a yuan sign in front, e.g. "12.50" is shown as "￥12.50".
            fragment.balanceView.setText("￥"+result.getString("balance"));
            fragment.totalProfitView.setText("￥"+result.getString("total_profit"));
            fragment.prevProfitView.setText("￥"+result.getString("prev_profit"));
            // The raw balance, without the sign, is also kept in the fragment's userInfo.
            fragment.userInfo.setBalance(result.getString("balance"));
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The finally block dismisses loading after success and after a JSON error alike.
            fragment.activity.dismissLoading();
        }
    }
}
