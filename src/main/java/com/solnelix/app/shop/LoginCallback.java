/*
 * Handles the login response for LoginActivity. On success it maps the result object to a UserInfo
 * with Gson, stores it through CacheManager, then either asks the user to fill in details or
 * finishes the screen. Every path ends by dismissing the activity's dialog.
 */
package com.solnelix.app.shop;

import com.google.gson.Gson;
import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.net.ApiResponseHandler;
import com.solnelix.app.shop.user.CacheManager;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginCallback extends ApiResponseHandler {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleFailure(Throwable throwable, String errorMsg,
            int statusCode) {
        super.handleFailure(throwable, errorMsg, statusCode);
        activity.ToastShow(errorMsg);
        activity.dismissDialog();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        activity.dismissDialog();
    }

    @Override
    public final void onSuccess(JSONObject json) {
        super.onSuccess(json);
        try {
            // A response without a result object throws JSONException, caught below with no toast,
            // so the activity stays open.
            JSONObject result = json.getJSONObject("result");
            Gson gson = new Gson();
            UserInfo user = gson.fromJson(result.toString(), UserInfo.class);
            CacheManager cacheManager = new CacheManager();
            cacheManager.saveUser(user);
            activity.ToastShow("登录成功");
            // When need_fill is set the activity stays open and the dialog's listeners receive
            // this callback.
            if (user.isNeed_fill()) {
                cacheManager.showCancelableDialog(
                        new FillInfoConfirmListener(this),
                        new FillInfoCancelListener(this),
                        "登录成功");
            } else {
                activity.finish();
            }
        } catch (JSONException e) {

        } finally {
            // The finally block dismisses the dialog even when parsing throws.
            activity.dismissDialog();
        }
    }
}
