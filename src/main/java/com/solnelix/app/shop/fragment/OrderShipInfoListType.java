/*
 * Gson type token that lets a JSON array be parsed into a List of OrderShipInfo.
 */
package com.solnelix.app.shop.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.OrderShipInfo;

import java.util.List;

final class OrderShipInfoListType extends TypeToken<List<OrderShipInfo>> {}
