package com.solnelix.app.shop.fragment;

import android.view.View;
import android.widget.ExpandableListView;

final class LandlordGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private LandlordLandFragment fragment;

    LandlordGroupClickListener(LandlordLandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l) {
        this.fragment.showTotalProfit(this.fragment.adapter.getGroupItem(i));
        return false;
    }
}
