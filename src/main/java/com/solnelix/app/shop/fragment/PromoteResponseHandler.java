/*
 * Handles the promote-tool API reply for PromoteToolFragment. When errno is 0 it parses the result
 * into a Promote, stores the raw JSON in the user's preferences keyed by promote type, and binds
 * the promote to the screen. Otherwise it shows the server's errmsg as a toast.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.bean.Promote;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class PromoteResponseHandler extends ApiResponseHandler {
    private PromoteToolFragment fragment;

    PromoteResponseHandler(PromoteToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable error) {
        super.onFailure(error);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        
        int errno;
        JSONObject result;
        String errmsg;
        try {
            // A reply without errno, or with errno 0 but no result, throws JSONException and is
            // dropped without any message.
            errno = response.getInt("errno");
            if (errno == 0) {
                result = response.getJSONObject("result");
                // Assigned before bindPromote runs so that bindPromote can read it; the copy-link
                // and save-images buttons also stay inactive while this is null.
                fragment.promote = fragment.app.gson.fromJson(result.toString(), Promote.class);
                // cache the promote data per type
                fragment.app.getPreferences(fragment.app.getUserToken()).edit().
                        putString("RodeoTool" + fragment.type, result.toString()).apply();
                fragment.bindPromote();
            } else {
                errmsg = response.getString("errmsg");
                fragment.showToast(errmsg);
            }
        } catch (JSONException e) {
        }
    }
}
