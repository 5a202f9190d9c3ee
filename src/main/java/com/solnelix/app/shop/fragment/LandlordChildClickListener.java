package com.solnelix.app.shop.fragment;

import android.view.View;
import android.widget.ExpandableListView;

final class LandlordChildClickListener implements ExpandableListView.OnChildClickListener {
    private LandlordLandFragment fragment;

    LandlordChildClickListener(LandlordLandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l) {
        this.fragment.showTotalProfit(this.fragment.adapter.getChildItem(i, j));
        return false;
    }
}
