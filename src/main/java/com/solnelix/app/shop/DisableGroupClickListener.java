package com.solnelix.app.shop;

import android.view.View;
import android.widget.ExpandableListView;

final class DisableGroupClickListener implements
		ExpandableListView.OnGroupClickListener {
	@Override
	public final boolean onGroupClick(ExpandableListView paramExpandableListView,
			View paramView, int paramInt, long paramLong) {
		return true;
	}
}
