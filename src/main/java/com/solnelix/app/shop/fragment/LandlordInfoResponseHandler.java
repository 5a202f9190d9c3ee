/*
 * Fills LandlordFragment's level and earnings views from the landlord info response. On errno 0 it
 * sets the level text, a formatted summary, the direct and indirect amounts, and their sum.
 * Failures and JSON errors change no further views.
 */
package com.solnelix.app.shop.fragment;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;
import com.solnelix.app.shop.R;

final class LandlordInfoResponseHandler extends ApiResponseHandler {

    private LandlordFragment fragment;

    LandlordInfoResponseHandler(LandlordFragment fragment) {
        this.fragment = fragment;
    }

    public final void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        String tag = fragment.pageName;
    }

    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        String tag = fragment.pageName;
        response.toString();
        try {
            // A missing key throws JSONException partway through, so views set before it keep
            // their new values.
            if (response.getInt("errno") == 0) {
                JSONObject result = response.getJSONObject("result");
                fragment.levelText.setText(result.getString("level_text"));
                // The format string gets three arguments in order: current as an Integer,
                // next_level_text, and remain_to_next as an Integer.
                fragment.summaryText.setText(String.format(fragment.getString(R.string.landlord_info), new Object[]{
                        Integer.valueOf(result.getInt("current")), result.getString("next_level_text"), Integer.valueOf(result.getInt("remain_to_next"))
                }));
                String directMoney = String.format(fragment.getString(R.string.landlord_follers), new Object[]{
                        result.getString("directly")
                });
                String indirectMoney = String.format(fragment.getString(R.string.sub_landlord_follers), new Object[]{
                        result.getString("indirect")
                });
                fragment.directMoneyText.setText(directMoney);
                fragment.indirectMoneyText.setText(indirectMoney);
                // BigDecimal adds the two decimal strings exactly, so "12.50" plus "3.25" gives
                // "15.75", and the sum is shown after a single fixed prefix character.
                fragment.totalMoneyText.setText((new StringBuilder("\uFFE5")).append((new BigDecimal(result.getString("directly"))).add(new BigDecimal(result.getString("indirect"))).toString()).toString());
            }
            return;
        } catch (JSONException e) {
            String errorTag = fragment.pageName;
        }
    }
}
