/*
 * Toggles a product's share status on the server. Users who are not logged in are sent to
 * LoginActivity. Logged-in users post their token and the row's product id to the product share
 * URL, and PublishResponseHandler updates the row from the reply.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.LoginActivity;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.bean.UserInfo;

final class PublishClickListener implements View.OnClickListener {
    /**
     * Package-visible so PublishResponseHandler can reach the row and, through owner, the
     * fragment.
     */
    final ProductViewHolder holder;
    final ProductsAdapter owner;
    
    PublishClickListener(ProductsAdapter owner, ProductViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (!owner.productsFragment.app.isLoggedIn()) {
            owner.productsFragment.startActivity(new Intent(owner.productsFragment.context, LoginActivity.class));
        } else {
            UserInfo info = owner.productsFragment.app.getUserInfo();
            
            RequestParams params = new RequestParams();
            params.put("user_token", info.getUser_token());
            // The product id is read from the holder at click time and sent as a string.
            params.put("product_id", String.valueOf(holder.product.getProduct_id()));

            ApiClient.post(ApiConfig.productShareUrl, params, new PublishResponseHandler(this));
        }
    }
}
