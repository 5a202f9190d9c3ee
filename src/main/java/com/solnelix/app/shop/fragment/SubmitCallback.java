/*
 * Handles the order submission response. An errno of 0 opens a non-cancelable alert whose only
 * button is handled by SubmitSuccessClickListener. A non-zero errno, an unparsable response or a
 * request failure all show the same retry toast.
 */
package com.solnelix.app.shop.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class SubmitCallback extends ApiResponseHandler {
    /**
     * Not private, so SubmitSuccessClickListener, which receives this callback, can reach the
     * fragment through it.
     */
    final OrderSubmitFragment fragment;

    SubmitCallback(OrderSubmitFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable throwable, String content) {
        super.onFailure(throwable, content);
        fragment.showToast("下单遇到问题, 请稍后重试");
    }

    @Override
    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            int code = response.getInt("errno");
            if (code == 0) {
                // 提示
                AlertDialog dialog = new AlertDialog.Builder(fragment.activity).create();
                dialog.setTitle("下单成功");
                dialog.setMessage("下单成功, 点击确定返回今日精品");
                // Non-cancelable, so neither Back nor an outside tap closes the dialog; the
                // positive button is the only way out.
                dialog.setCancelable(false);
                DialogInterface.OnClickListener clickListener = new SubmitSuccessClickListener(this);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                    "确定",
                    clickListener);
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
                dialog.show();
                response.toString();
            } else {
                fragment.showToast("下单遇到问题, 请稍后重试");
            }
        } catch (JSONException e) {
            fragment.showToast("下单遇到问题, 请稍后重试");
        }
    }
}
