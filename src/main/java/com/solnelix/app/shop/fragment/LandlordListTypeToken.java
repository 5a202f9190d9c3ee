/*
 * Captures the generic type List<Landlord> so Gson can turn a JSON array into Landlord objects.
 */
package com.solnelix.app.shop.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.Landlord;

import java.util.List;

final class LandlordListTypeToken extends TypeToken<List<Landlord>>{
    LandlordListTypeToken(){
        super();
    }
}
