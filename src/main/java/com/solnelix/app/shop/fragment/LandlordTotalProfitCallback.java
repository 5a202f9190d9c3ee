/*
 * Response handler for LandlordTotalProfitFragment's profit request. On success with errno 0 it
 * parses the result array into fragment.profits through Gson and posts message 0 to the fragment's
 * handler. On failure it shows an error toast. Both paths hide the activity's loading indicator.
 */
package com.solnelix.app.shop.fragment;

import com.google.gson.Gson;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LandlordTotalProfitCallback extends ApiResponseHandler{
    private LandlordTotalProfitFragment fragment;

    LandlordTotalProfitCallback(LandlordTotalProfitFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable e){
        super.onFailure(e);
        fragment.showToast("数据请求错误");
        String pageName = fragment.pageName;
        fragment.activity.dismissLoading();
    }

    @Override
    public final void onSuccess(JSONObject data){
        super.onSuccess(data);
        String pageName = fragment.pageName;
        data.toString();
        try{
            // A nonzero errno or a JSON error leaves profits unchanged and sends no message; the
            // finally block still dismisses loading.
            if(data.getInt("errno") == 0){
                JSONArray profitArray = data.getJSONArray("result");
                fragment.profits = (new Gson()).fromJson(profitArray.toString(),(new LandlordProfitListTypeToken()).getType());
                fragment.handler.sendEmptyMessage(0);
            }
        }catch(JSONException e){
            pageName = fragment.pageName;
        }finally{
            fragment.activity.dismissLoading();
        }

    }
}
