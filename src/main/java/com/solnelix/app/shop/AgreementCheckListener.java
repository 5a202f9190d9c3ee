/*
 * Shows the agreement activity's detail layout while the box is checked and hides it when
 * unchecked. GONE rather than INVISIBLE, so the hidden layout also gives up its space.
 */
package com.solnelix.app.shop;

import android.view.View;
import android.widget.CompoundButton;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener
{
	private OrderSubmitStepConfirmActivity activity;
	
	AgreementCheckListener(OrderSubmitStepConfirmActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			this.activity.detailLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			this.activity.detailLayout.setVisibility(View.GONE);
		}
	}
}
