// Stand-in for the Alipay SDK's AliPay: a billing stand-in; no payment is made and every payment answers unpaid.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
	private static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";
	private static String nextAnswer;

	public AliPay(Activity activity, Handler handler) {
	}

	/** For a test only: the answer of the next payment, once. */
	public static synchronized void answerNext(String result) {
		nextAnswer = result;
	}

	/**
	 * orderInfo is ignored here, while the SDK's pay charges the order it describes.
	 */
	public synchronized String pay(String orderInfo) {
		String answer = nextAnswer != null ? nextAnswer : UNPAID;
		nextAnswer = null;
		return answer;
	}
}
