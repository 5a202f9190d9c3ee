/*
 * Handles the funds list response for FundsFragment by parsing the result array into Funds objects
 * and handing them to the adapter. Page 0 replaces the list, and each later page appends to it. A
 * network failure or a JSON error clears the loading flag, dismisses the activity's loading
 * indicator and sends refreshHandler messages 4 then 2.
 */
package com.solnelix.app.shop.fragment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

final class FundsResponseHandler extends ApiResponseHandler {
    private FundsFragment fragment;

    FundsResponseHandler(FundsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        String tag = this.fragment.pageName;
        this.fragment.loading = false;
        this.fragment.activity.dismissLoading();
        this.fragment.refreshHandler.sendEmptyMessage(4);
        this.fragment.refreshHandler.sendEmptyMessage(2);
    }

    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        String tag = this.fragment.pageName;
        response.toString();
        try {
            // A nonzero errno skips the list update and leaves the page as it is, but loading
            // still finishes below.
            if (response.getInt("errno") == 0) {
                List funds = this.fragment.app.gson.fromJson(response.getJSONArray("result").toString(), (new FundsListTypeToken()).getType());
                boolean append;
                // append is false only for the first page (page 0) and true for each later page.
                if (this.fragment.page != 0) {
                    append = true;
                } else {
                    append = false;
                }
                this.fragment.adapter.setFunds(funds, append);
                // The page advances only after a successful parse, so a failed load leaves it
                // unchanged.
                this.fragment.page = 1 + this.fragment.page;
            }
            FundsFragment.finishLoading(this.fragment);
            return;
        } catch (JSONException e) {
            this.fragment.loading = false;
            this.fragment.activity.dismissLoading();
            this.fragment.refreshHandler.sendEmptyMessage(4);
            this.fragment.refreshHandler.sendEmptyMessage(2);
        }
    }
}
