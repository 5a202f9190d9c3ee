package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.widget.PullRefreshListener;

final class FundsPullListener implements PullRefreshListener {
    private FundsFragment fragment;

    FundsPullListener(FundsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both directions are skipped while a load is running. Pull-down also runs access$900 before
     * loading.
     */
    @Override
    public final void onPullDownRefresh() {
        if (!this.fragment.loading) {
            FundsFragment.access$900(this.fragment);
            this.fragment.loadData();
        }
    }

    @Override
    public final void onPullUpLoad() {
        if (!this.fragment.loading) {
            this.fragment.loadData();
        }
    }
}
