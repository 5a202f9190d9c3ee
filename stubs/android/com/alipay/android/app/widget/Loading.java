// Stand-in for the Alipay SDK's Loading: a plain progress dialog.
package com.alipay.android.app.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class Loading extends ProgressDialog {
	public Loading(Context context) {
		super(context);
	}
}
