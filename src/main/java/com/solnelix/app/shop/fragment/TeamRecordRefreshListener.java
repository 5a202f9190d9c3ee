/*
 * Pull-to-refresh listener that ignores both gestures while the fragment is loading. A refresh
 * calls resetData before loadData, while load more calls loadData alone.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.widget.PullRefreshListener;

final class TeamRecordRefreshListener implements PullRefreshListener {
    private TeamRecordFragment fragment;

    TeamRecordRefreshListener(TeamRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (!fragment.loading) {
            fragment.resetData();
            fragment.loadData();
        }
    }

    @Override
    public final void onLoadMore() {
        if (!fragment.loading) {
            fragment.loadData();
        }
    }
}
