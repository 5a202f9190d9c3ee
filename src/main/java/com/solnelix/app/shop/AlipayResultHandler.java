/*
 * Turns a posted payment result string into a PayResult and reacts on the confirm activity: a
 * success dialog for status 9000, otherwise a toast of the memo.
 */
package com.solnelix.app.shop;

import android.os.Handler;
import android.os.Message;

import com.solnelix.app.shop.net.PayResult;

public final class AlipayResultHandler extends Handler {
	private OrderSubmitStepConfirmActivity activity;

	protected AlipayResultHandler(OrderSubmitStepConfirmActivity confirmActivity) {
		this.activity = confirmActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		PayResult payResult = new PayResult((String) msg.obj);

		String resultStatus = payResult.getResultStatus();
		// Any status other than 9000, the cancel status 6001 included, ends in the memo toast
		// instead of the dialog.
		if (resultStatus.equals("9000")) {
			//支付成功
			activity.showSuccessDialog();

		} else {
			// 判断resultStatus 为非“9000”则代表可能支付失败,“6001”为用户取消,均提示返回信息
			payResult.getResultStatus().equals("6001");
			this.activity.ToastShow(payResult.getMemo());
		}
	}
}
