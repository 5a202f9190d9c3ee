/*
 * Maps the order form's shipping radio buttons to a ship type on OrderSubmitStepFragment: the
 * common-post button selects type 2 and the express button selects type 1.
 */
package com.solnelix.app.shop.fragment;

import android.widget.RadioGroup;

import com.solnelix.app.shop.R;

final class PaymentTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	private OrderSubmitStepFragment fragment;
	
	PaymentTypeChangeListener(OrderSubmitStepFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked id, including -1 when the group is cleared, changes nothing.
		switch (checkedId) {
			case R.id.order_submit_step_one_common_post:
				OrderSubmitStepFragment.switchShipType(fragment, 2);
				break;
			case R.id.order_submit_step_one_express:
				OrderSubmitStepFragment.switchShipType(fragment, 1);
				break;
		}
	}
}
