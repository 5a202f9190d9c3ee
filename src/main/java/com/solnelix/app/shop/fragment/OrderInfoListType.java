package com.solnelix.app.shop.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.OrderInfo;

import java.util.List;

/**
 * Gson转换类型
 * 
 */
final class OrderInfoListType extends TypeToken<List<OrderInfo>> {
}
