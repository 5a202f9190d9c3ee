package com.solnelix.app.shop.fragment;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

/**
 * Fills the landlord summary views. A non-zero errno leaves every view unchanged.
 */
final class LandlordInfoResponseHandler extends ApiResponseHandler {

    private LandlordFragment fragment;

    LandlordInfoResponseHandler(LandlordFragment fragment) {
        this.fragment = fragment;
    }

    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        String tag = fragment.pageName;
    }

    public final void onSuccess(JSONObject jsonobject) {
        super.onSuccess(jsonobject);
        String tag = fragment.pageName;
        jsonobject.toString();
        try {
            if (jsonobject.getInt("errno") == 0) {
                JSONObject jsonobject1 = jsonobject.getJSONObject("result");
                fragment.titleText.setText(jsonobject1.getString("level_text"));
                // The format arguments go in this order: current, next level text, remaining to
                // next level.
                fragment.summaryText.setText(String.format(fragment.getString(2131034162), new Object[]{
                        Integer.valueOf(jsonobject1.getInt("current")), jsonobject1.getString("next_level_text"), Integer.valueOf(jsonobject1.getInt("remain_to_next"))
                }));
                String s = String.format(fragment.getString(2131034173), new Object[]{
                        jsonobject1.getString("directly")
                });
                String s1 = String.format(fragment.getString(2131034174), new Object[]{
                        jsonobject1.getString("indirect")
                });
                fragment.firstCountText.setText(s);
                fragment.secondCountText.setText(s1);
                // The sum uses BigDecimal so decimal strings add exactly: "0.10" + "0.20" gives
                // "0.30", with no float rounding. A fixed symbol goes in front.
                fragment.landlordCountText.setText((new StringBuilder("\uFFE5")).append((new BigDecimal(jsonobject1.getString("directly"))).add(new BigDecimal(jsonobject1.getString("indirect"))).toString()).toString());
            }
            return;
        } catch (JSONException jsonexception) {
            String errorTag = fragment.pageName;
        }
    }
}
