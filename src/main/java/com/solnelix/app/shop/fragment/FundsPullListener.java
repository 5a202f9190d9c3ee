package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.widget.PullRefreshListener;

final class FundsPullListener implements PullRefreshListener {
    private FundsFragment fragment;

    FundsPullListener(FundsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both directions are skipped while a load is running. Pull-down also resets the page before
     * loading.
     */
    @Override
    public final void onRefresh() {
        if (!this.fragment.loading) {
            FundsFragment.resetPage(this.fragment);
            this.fragment.loadData();
        }
    }

    @Override
    public final void onLoadMore() {
        if (!this.fragment.loading) {
            this.fragment.loadData();
        }
    }
}
