/*
 * Handles the response to an order-list page request for an OrderListFragment. On success it
 * parses the "result" array with the app's Gson into order items and replaces the list on page 0
 * or appends to it on later pages. It then refreshes the adapter, advances the page counter and
 * sends messages 1 and 3 to refreshHelper. On a failed request or a JSONException it sends 4 and 2
 * instead. Every path ends with OrderListFragment.finishLoading.
 */
package com.solnelix.app.shop.fragment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

final class OrderListLoadHandler extends ApiResponseHandler {

    private OrderListFragment fragment;

    OrderListLoadHandler(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleFailure(Throwable error, String content, int statusCode) {
        super.handleFailure(error, content, statusCode);
        fragment.refreshHelper.sendEmptyMessage(4);
        fragment.refreshHelper.sendEmptyMessage(2);
        // Loading is finished on failure as well, so the fragment is not left waiting after a
        // failed request.
        OrderListFragment.finishLoading(fragment);
    }

    @Override
    public final void onSuccess(JSONObject data) {
        super.onSuccess(data);
        try {
            JSONArray ordersData = data.getJSONArray("result");
            List items = fragment.app.gson.fromJson(ordersData.toString(), new OrderInfoListType().getType());

            // Page 0 is a fresh load, so old orders are dropped before the new items are added.
            if (fragment.page == 0) {
                // 清空
                fragment.orders.clear();
            }

            // 更新保存数据
            fragment.orders.addAll(items);
            fragment.adapter.notifyDataSetChanged();

            // The page advances only after a successful parse, so a failed request leaves page
            // unchanged.
            ++fragment.page;

            fragment.refreshHelper.sendEmptyMessage(1);
            fragment.refreshHelper.sendEmptyMessage(3);

        } catch (JSONException e) {
            String pageName = fragment.pageName;
            fragment.refreshHelper.sendEmptyMessage(4);
            fragment.refreshHelper.sendEmptyMessage(2);
        } finally {
            // Because this is in finally, it runs after success, after a JSONException, and also
            // when Gson throws an unchecked exception.
            OrderListFragment.finishLoading(fragment);
        }
    }
}
