/*
 * Handles the product lookup response for the order form. An errno of 0 parses result into a
 * Product on the fragment, locks the code field to that product's sn, shows its pay price, resets
 * quantity to 1, and refreshes prices and the range text. Any other errno, a JSON error or a
 * request failure shows the same toast.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class ProductInfoCallback extends ApiResponseHandler {
    private OrderSubmitFragment fragment;

    ProductInfoCallback(OrderSubmitFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable throwable, String content) {
        super.onFailure(throwable, content);
        fragment.showToast("该商品已下架");
    }

    @Override
    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            int code = response.getInt("errno");
            if (code == 0) {
                JSONObject jsonObject = response.getJSONObject("result");
                fragment.product = fragment.app.gson.fromJson(jsonObject.toString(), Product.class);
                fragment.productSnEdit.setText(fragment.product.getProduct_sn());
                // Disabling the field stops further code edits, so the loaded product stays bound
                // to the form.
                fragment.productSnEdit.setEnabled(false);
                fragment.payPriceText.setText("进货价:￥"
                    + fragment.product.getPay_price());
                fragment.quantityEdit.setText("1");
                fragment.refreshPrices();
                fragment.updatePriceRangeText();
            } else {
                fragment.showToast("该商品已下架");
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            fragment.showToast("该商品已下架");
        }
    }
}
