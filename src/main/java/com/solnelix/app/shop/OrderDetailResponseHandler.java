/*
 * Handles the order-detail reply. When errno is 0 it copies each non-null field of "result" into
 * one of the activity's text views, and amount and ship_fee get a ￥ prefix. A nonzero errno or a
 * JSON error shows a retry toast.
 */
package com.solnelix.app.shop;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnelix.app.shop.net.ApiResponseHandler;

/* 订单详情的网络响应处理器 */
final class OrderDetailResponseHandler extends ApiResponseHandler
{
	private OrderDetailActivity activity;
	
	OrderDetailResponseHandler(OrderDetailActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Only delegates to ApiResponseHandler, with no extra handling.
	 */
	public final void onFailure(Throwable error, String content)
	{
		super.onFailure(error, content);
	}
	
	public final void onSuccess(JSONObject response)
	{
		super.onSuccess(response);
		try
		{
			int errno = response.getInt("errno");
			// Any nonzero errno is treated as an error and shows the toast, and no view is
			// changed.
			if (errno == 0)
			{
			  response.toString();
		      JSONObject result = response.getJSONObject("result");
		      
		      // isNull is true for a missing key or a JSON null. In that case the view keeps
		      // whatever text it already had.
		      if (!result.isNull("amount"))
		      {
		    	  this.activity.shipFeeText.setText("￥" + result.getString("amount"));
		      }
		      if (!result.isNull("ship_status_text"))
		      {
		    	  this.activity.deliveryText.setText(result.getString("ship_status_text"));
		      }
		      if (!result.isNull("order_status_text"))
		      {
		    	  this.activity.statusText.setText(result.getString("order_status_text"));
		      }
		      if (!result.isNull("express_no"))
		      {
		    	  this.activity.remarkText.setText(result.getString("express_no"));
		      }
		      if (!result.isNull("ship_address"))
		      {
		    	  this.activity.refundText.setText(result.getString("ship_address"));
		      }
		      if (!result.isNull("ship_postcode"))
		      {
		    	  this.activity.commissionText.setText(result.getString("ship_postcode"));
		      }
		      if (!result.isNull("ship_name"))
		      {
		    	  this.activity.settlementText.setText(result.getString("ship_name"));
		      }
		      if (!result.isNull("ship_fee"))
		      {
		    	  this.activity.statusLabelText.setText("￥" + result.getString("ship_fee"));
		      }
			}
			else
			{
				this.activity.ToastShow("请稍后重试");
			}
		}
		catch (JSONException e)
		{
			// A missing errno or result, or a wrong type, also ends here. Views already set before
			// the exception keep their new text.
			this.activity.ToastShow("请稍后重试");
		}
	}
}
