/*
 * Passes the adapter item of a clicked child row in the landlord expandable list to
 * showTotalProfit.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.widget.ExpandableListView;

final class LandlordChildClickListener implements ExpandableListView.OnChildClickListener {
    private LandlordLandFragment fragment;

    LandlordChildClickListener(LandlordLandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        this.fragment.showTotalProfit(this.fragment.adapter.getChildItem(groupPosition, childPosition));
        // Returning false leaves the click unconsumed, so the list's default handling still runs.
        return false;
    }
}
