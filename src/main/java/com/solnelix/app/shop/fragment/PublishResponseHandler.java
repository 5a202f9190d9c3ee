/*
 * Applies the result of a share request to the row held by PublishClickListener. When errno is 0
 * it flips the row's status badge between unpublished and published and updates the product's
 * share_status to match. Any other errno is shown as a toast with the server's message.
 */
package com.solnelix.app.shop.fragment;

import android.widget.Toast;

import com.solnelix.app.shop.R;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class PublishResponseHandler extends ApiResponseHandler {
    private PublishClickListener owner;
    
    PublishResponseHandler(PublishClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        
        int errno;
        String errmsg;
        try {
            errno = response.getInt("errno");
            // errmsg must be present in every reply, successful ones included; without it the
            // catch block below runs.
            errmsg = response.getString("errmsg");
            if (errno == 0) {
                // toggles the share status between published and unpublished
                if (owner.holder.shareStatusView.getText().equals("未发布")) {
                    owner.holder.shareStatusView.setTextColor(owner.owner.productsFragment.
                            getColorStateList(R.color.audit));
                    owner.holder.shareStatusView.setBackgroundResource(R.drawable.audit_background);
                    owner.holder.shareStatusView.setText("已发布");
                    owner.holder.product.setShare_status("2");
                } else {
                    owner.holder.shareStatusView.setTextColor(owner.owner.productsFragment.
                            getColorStateList(R.color.unpublish));
                    owner.holder.shareStatusView.setBackgroundResource(R.drawable.unpublish_background);
                    owner.holder.shareStatusView.setText("未发布");
                    owner.holder.product.setShare_status("1");
                }
            } else {
                Toast.makeText(owner.owner.productsFragment.context, errmsg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Parse errors go through onFailure with a fixed message, which here only hands them
            // to the base handler.
            onFailure(e, "json数据解析失败");
        }
    }
    
}
