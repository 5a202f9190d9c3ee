package com.solnelix.app.shop;

import android.widget.CompoundButton;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener
{
	private OrderSubmitStepConfirmActivity activity;
	
	AgreementCheckListener(OrderSubmitStepConfirmActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
	{
		// 0 is View.VISIBLE. 8 is View.GONE, which also frees the layout space.
		if (paramBoolean)
		{
			this.activity.detailLayout.setVisibility(0);
		}
		else
		{
			this.activity.detailLayout.setVisibility(8);
		}
	}
}
