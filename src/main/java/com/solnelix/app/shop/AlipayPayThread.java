package com.solnelix.app.shop;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;

/**
 * Runs the AliPay.pay call off the caller's thread and posts its result to the activity's
 * resultHandler with what = 1.
 */
final class AlipayPayThread extends Thread {
	private AlipaySignHandler owner;
	private String orderInfo;

	AlipayPayThread(AlipaySignHandler owner2,
			String orderInfo2) {
		this.owner = owner2;
		this.orderInfo = orderInfo2;
	}

	@Override
	public final void run() {
	    //1 传参，调支付宝支付activity
		AliPay aliPay = new AliPay(owner.activity,owner.activity.resultHandler);
		
		//the arguments: orderInfo
		String request = orderInfo;
		
		new StringBuilder("request = ").append(request);

		//得到返回结果
		String response = aliPay.pay(request);
		
		// send a Message into handler thread
		Message msg = new Message();
		msg.what = 1;
		msg.obj = response;
		
		// A null response is replaced by a "6001" result string, so the handler always receives
		// something to parse.
		if(null == response){
			msg.obj = "resultStatus={6001};memo={用户已取消支付。};result={}";
		}
		
		owner.activity.resultHandler.sendMessage(msg);
	}
}
