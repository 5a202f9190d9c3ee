/*
 * Gson type token whose getType() keeps the full List<LandlordProfit> type, which erasure would
 * otherwise lose.
 */
package com.solnelix.app.shop.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.LandlordProfit;

import java.util.List;

final class LandlordProfitListTypeToken extends TypeToken<List<LandlordProfit>>{
    LandlordProfitListTypeToken(){
        super();
    }
}
