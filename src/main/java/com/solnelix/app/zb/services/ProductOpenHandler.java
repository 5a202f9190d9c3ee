/*
 * Opens ProductDetailActivity in a new task for a product fetched after a push notification tap.
 * The result is parsed with a fresh Gson instance. Exceptions are swallowed, so a bad response
 * opens nothing.
 */
package com.solnelix.app.zb.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solnelix.app.shop.ProductDetailActivity;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.net.ApiResponseHandler;
import com.solnelix.app.zb.bean.Product;

import org.json.JSONObject;

final class ProductOpenHandler extends ApiResponseHandler {
    private String url;
    private Context context;

    ProductOpenHandler(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);

        try {
            Product product = (new Gson()).fromJson(response.getJSONObject("result").toString(), Product.class);

            // Unlike the article handler, this one lets a non-empty push URL overwrite the
            // product's own URL. An empty push URL gives baseUrl plus "/product/intro?product_id="
            // and the id, so id 7 ends in "product_id=7".
            product.setProduct_url(TextUtils.isEmpty(url)?(new StringBuilder(String.valueOf(ApiConfig.baseUrl))).append("/product/intro?product_id=").append(product.getProduct_id()).toString():url);
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("model", product);
            context.startActivity(intent);
            return;
        } catch (Exception exception) {
        }
    }
}
