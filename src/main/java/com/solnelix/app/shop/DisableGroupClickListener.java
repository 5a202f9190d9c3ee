/*
 * Group click listener that returns true, consuming every group click so tapping a group header
 * never collapses or expands it.
 */
package com.solnelix.app.shop;

import android.view.View;
import android.widget.ExpandableListView;

final class DisableGroupClickListener implements
		ExpandableListView.OnGroupClickListener {
	@Override
	public final boolean onGroupClick(ExpandableListView parent,
			View v, int groupPosition, long id) {
		return true;
	}
}
