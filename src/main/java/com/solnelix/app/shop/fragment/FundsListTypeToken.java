/*
 * Gson type token that carries the generic type List of Funds for deserialization.
 */
package com.solnelix.app.shop.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.Funds;

import java.util.List;

final class FundsListTypeToken extends TypeToken<List<Funds>> {
    FundsListTypeToken() {
    }
}
