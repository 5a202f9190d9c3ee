/*
 * Handles the reply to an order submit. On errno 0 it stores the returned order_id on the fragment
 * and uses pay_info to start payment: an AlipayPayThread for "alipay", or AliPayWapActivity with
 * request code 1 for "alipay_wap". errno 809 shows a non-cancelable success dialog whose button
 * goes to ProductsDialogClickListener. Any other errno, a JSON error or a network failure shows
 * the same retry toast.
 */
package com.solnelix.app.shop.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.solnelix.app.shop.AliPayWapActivity;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderSubmitCallback extends ApiResponseHandler {
	final OrderPayConfirmListener clickListener;

	OrderSubmitCallback(OrderPayConfirmListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		this.clickListener.payListFragment.showToast("下单遇到问题, 请稍后重试");
	}

	@Override
	public final void onSuccess(JSONObject data) {
		super.onSuccess(data);
		
		try {
			int errno = data.getInt("errno");

			if (errno == 0) {
				JSONObject result = null;
				String payInfo = null;

				result = data.getJSONObject("result");
				// The order id is saved before pay_info is checked, so even when payment cannot
				// start, the next confirm tap resubmits with this order_id.
				this.clickListener.payListFragment.orderNo = result.getString("order_id");
				// A missing pay_info key makes getString throw JSONException, which ends in the
				// catch and its toast; a present but blank value takes the branch below instead.
				payInfo = data.getJSONObject("result").getString("pay_info");

				if ((payInfo == null) || (payInfo.trim().length() == 0)) {
					String pageName = this.clickListener.payListFragment.pageName;

					StringBuilder localStringBuilder = new StringBuilder(
							"服务端没有配置支付环境：");
					localStringBuilder.append(data.getString("errmsg"));

					this.clickListener.payListFragment.showToast("请选择其他支付方式。");
					return;
				}

				// payAmount is not null here, because OrderPayConfirmListener returns before
				// sending when it is. A value other than the two known types starts no payment.
				if (this.clickListener.payListFragment.payAmount.equals("alipay")) {
					new AlipayPayThread(this, payInfo).start();
				} else if (this.clickListener.payListFragment.payAmount.equals("alipay_wap")) {
					Intent intent = new Intent(
							this.clickListener.payListFragment.activity,
							AliPayWapActivity.class);
					Bundle bundle = new Bundle();
					// The WAP page address is the Alipay gateway with pay_info appended as its
					// query string; the same bundle passes a timeout of 30 to AliPayWapActivity.
					bundle.putString("url", "http://wappaygw.alipay.com/service/rest.htm?"
									+ payInfo);
					bundle.putInt("timeout", 30);

					intent.putExtras(bundle);
					// The activity's result comes back to the fragment with request code 1.
					this.clickListener.payListFragment.startActivityForResult(intent, 1);
				}
			} else if (errno == 809) {
				AlertDialog alertDialog = new AlertDialog.Builder(
						this.clickListener.payListFragment.activity).create();
				alertDialog.setTitle("支付成功");
				alertDialog.setMessage("支付成功, 请耐心等待发货, 点击确定返回今日精品");
				// With cancelable off, back and outside taps do not dismiss the dialog, so the
				// positive button is the only way out.
				alertDialog.setCancelable(false);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new ProductsDialogClickListener(this));

				alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
				alertDialog.show();
			} else {
				String pageName = this.clickListener.payListFragment.pageName;
				StringBuilder localStringBuilder = new StringBuilder("下单问题: "); 
				localStringBuilder.append(data.getString("errmsg"));

				this.clickListener.payListFragment.showToast("下单遇到问题, 请稍后重试");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			this.clickListener.payListFragment.showToast("下单遇到问题, 请稍后重试");
		}
		
		data.toString();
	}
}
