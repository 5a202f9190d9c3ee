/*
 * Passes the adapter item of a clicked group to showTotalProfit on LandlordLandFragment.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.widget.ExpandableListView;

final class LandlordGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private LandlordLandFragment fragment;

    LandlordGroupClickListener(LandlordLandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        this.fragment.showTotalProfit(this.fragment.adapter.getGroupItem(groupPosition));
        // Returning false lets the list still expand or collapse the group as usual.
        return false;
    }
}
