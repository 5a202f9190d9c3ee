/*
 * Refreshes the signed-in user's profile. On success it parses result into a new UserInfo, stores
 * it on the fragment and the app, and sends message 0 to the fragment's handler to redraw. The
 * loading indicator is dismissed in every overridden handler, including the failure paths.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoCallback extends ApiResponseHandler {

    private UserCenterFragment fragment;

    UserInfoCallback(UserCenterFragment userCenterFragment) {
        super();
        fragment = userCenterFragment;
    }

    @Override
    public final void handleFailure(Throwable throwable, String content, int errno) {
        super.handleFailure(throwable, content, errno);
        fragment.activity.dismissLoading();
    }

    @Override
    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        fragment.activity.dismissLoading();
    }

    @Override
    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            JSONObject jsonObject = response.getJSONObject("result");
            // The token is read before the replacement and written back after it, so the stored
            // user keeps the old token whatever the parsed result holds.
            String token = fragment.userInfo.getUser_token();
            fragment.userInfo = fragment.app.gson.fromJson(jsonObject.toString(), UserInfo.class);
            fragment.userInfo.setUser_token(token);
            fragment.app.setUserInfo(fragment.userInfo);
            fragment.handler.sendEmptyMessage(0);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            fragment.activity.dismissLoading();
        }
    }
}
