/*
 * Child click listener that returns false for every child, so ExpandableListView still runs its
 * default child click handling.
 */
package com.solnelix.app.shop;

import android.view.View;
import android.widget.ExpandableListView;

final class DefaultChildClickListener implements
		ExpandableListView.OnChildClickListener {
	@Override
	public final boolean onChildClick(
			ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		return false;
	}
}
