package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.widget.PullRefreshListener;

/**
 * Pull listener for LandlordLandFragment in which refresh and load-more both call loadData, with
 * no paging or loading-state check here.
 */
final class LandlordPullListener implements PullRefreshListener {
    private LandlordLandFragment fragment;

    LandlordPullListener(LandlordLandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadData();
    }

    @Override
    public final void onLoadMore() {
        this.fragment.loadData();
    }
}
