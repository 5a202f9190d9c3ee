/*
 * Receives a payment result string in msg.obj and parses it with PayResult. Status "9000" shows a
 * non-cancelable success dialog whose OK button leads back to the product list through
 * ToProductsClickListener. Any other status shows the result memo in a short toast.
 */
package com.solnelix.app.shop.fragment;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.solnelix.app.shop.net.PayResult;

/**
 * 支付结果回调
 * 
 */
final class PayResultHandler extends Handler {
	
	/**
	 * Package-visible so the dialog listener can reach the fragment's fragment manager.
	 */
	final OrderPayListFragment fragment;

	PayResultHandler(OrderPayListFragment fragment) {
		this.fragment = fragment;
	}

	public void handleMessage(Message msg) {
		PayResult payResult = new PayResult((String) msg.obj);

		if (payResult.getResultStatus().equals("9000")) {
			// 表示支付成功
			AlertDialog dlg = new AlertDialog.Builder(fragment.activity).create();
			dlg.setTitle("支付成功");
			dlg.setMessage("支付成功, 请耐心等待发货, 点击确定返回今日精品");
			// Not cancelable, so the dialog can be left only through OK and its navigation.
			dlg.setCancelable(false);
			dlg.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new ToProductsClickListener(this));
			dlg.setIcon(android.R.drawable.ic_dialog_alert);
			dlg.show();
		} else {
			payResult.getResultStatus().equals("6001");
			// 其他值就可以判断为支付失败
			Toast toast = Toast.makeText(fragment.activity, payResult.getMemo(), Toast.LENGTH_SHORT);
			toast.show();
		}
	}
}
