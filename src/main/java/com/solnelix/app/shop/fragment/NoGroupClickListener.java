/*
 * Consumes every group header click by returning true, so a tap on a header does not collapse or
 * expand the group.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.widget.ExpandableListView;

final class NoGroupClickListener implements ExpandableListView.OnGroupClickListener {

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
