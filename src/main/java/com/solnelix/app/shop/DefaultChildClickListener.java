package com.solnelix.app.shop;

import android.view.View;
import android.widget.ExpandableListView;

final class DefaultChildClickListener implements
		ExpandableListView.OnChildClickListener {
	@Override
	public final boolean onChildClick(
			ExpandableListView paramExpandableListView, View paramView,
			int paramInt1, int paramInt2, long paramLong) {
		return false;
	}
}
