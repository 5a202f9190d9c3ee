/*
 * Replaces LandlordLandFragment's landlord list with the parsed result array and refreshes the
 * adapter. After each success callback, refreshHelper receives messages 3 and 1. A network failure
 * instead shows the error toast and dismisses the loading indicator.
 */
package com.solnelix.app.shop.fragment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

final class LandlordListResponseHandler extends ApiResponseHandler {
    private LandlordLandFragment fragment;

    LandlordListResponseHandler(LandlordLandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        this.fragment.showToast("\u6570\u636E\u8BF7\u6C42\u9519\u8BEF");
        String tag = this.fragment.pageName;
        this.fragment.activity.dismissLoading();
    }

    @Override
    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        String tag = this.fragment.pageName;
        response.toString();
        try {
            if (response.getInt("errno") == 0) {
                JSONArray result = response.getJSONArray("result");
                List landlords = this.fragment.app.gson.fromJson(result.toString(), (new LandlordListTypeToken()).getType());
                // Clears and refills the existing list in place rather than assigning a new list
                // to the field.
                this.fragment.landlords.clear();
                this.fragment.landlords.addAll(landlords);
                this.fragment.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            this.fragment.showToast("\u6570\u636E\u8BF7\u6C42\u9519\u8BEF");
            String errorTag = this.fragment.pageName;
        } finally {
            this.fragment.refreshHelper.sendEmptyMessage(3);
            this.fragment.refreshHelper.sendEmptyMessage(1);
        }
    }
}
