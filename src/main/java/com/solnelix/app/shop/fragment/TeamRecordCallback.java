/*
 * Handles one page of team records for a paged list. With errno 0 it parses result into TeamRecord
 * objects, hands them to the adapter, advances the page and sends codes 3 then 1 to the refresh
 * helper. A JSON error or request failure sends 2 then 4, while a non-zero errno sends nothing.
 * loadFinished runs in both overridden handlers.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.bean.TeamRecord;
import com.solnelix.app.shop.net.ApiResponseHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TeamRecordCallback extends ApiResponseHandler {
    private TeamRecordFragment fragment;

    TeamRecordCallback(TeamRecordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        fragment.loadFinished();
        fragment.refreshHelper.sendEmptyMessage(2);
        fragment.refreshHelper.sendEmptyMessage(4);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            int code = response.getInt("errno");
            if (code == 0) {
                JSONArray jsonArray = response.getJSONArray("result");
                // TeamRecordListType carries the generic List<TeamRecord> type that Gson needs,
                // since a plain class literal cannot express it.
                List<TeamRecord> list = fragment.app.gson.fromJson(jsonArray.toString(),
                    new TeamRecordListType().getType());
                // The second updateRecords argument is false only for page 0. The page advances only
                // after a successful parse.
                fragment.adapter.updateRecords(list, fragment.page != 0);
                fragment.page += 1;
                fragment.refreshHelper.sendEmptyMessage(3);
                fragment.refreshHelper.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            fragment.refreshHelper.sendEmptyMessage(2);
            fragment.refreshHelper.sendEmptyMessage(4);
        } finally {
            fragment.loadFinished();
        }
    }
}
