/*
 * Makes three check views act as one single-choice group: a click checks the clicked view,
 * unchecks the other two and records the choice as an int code in the confirm activity's
 * paymentType field.
 */
package com.solnelix.app.shop;

import android.view.View;

public final class PaymentTypeListener implements View.OnClickListener{
	private OrderSubmitStepConfirmActivity activity;
	
	protected PaymentTypeListener(OrderSubmitStepConfirmActivity confirmActivity) {
		this.activity = confirmActivity;
	}
	
	@Override
	public final void onClick(View v) {
		// Codes are alipayCheck 1, alipayWapCheck 2 and balanceCheck 3; a click from any other
		// view changes nothing.
		switch(v.getId()){
		case R.id.alipayCheck:
			this.activity.alipayCheck.setChecked(true);
			this.activity.balanceCheck.setChecked(false);
			this.activity.alipayWapCheck.setChecked(false);
			//支付方式
			this.activity.paymentType = 1;
			break;
		case R.id.alipayWapCheck:
			this.activity.alipayWapCheck.setChecked(true);
			this.activity.balanceCheck.setChecked(false);
			this.activity.alipayCheck.setChecked(false);
			//支付方式
			this.activity.paymentType = 2;
			break;
		case R.id.balanceCheck:
			this.activity.balanceCheck.setChecked(true);
			this.activity.alipayCheck.setChecked(false);
			this.activity.alipayWapCheck.setChecked(false);
			//支付方式
			this.activity.paymentType = 3;
			break;
		}
	}
}
