/*
 * Turns pull-to-refresh and load-more gestures into article loads on ArticleListFragment, ignoring
 * either one while the fragment's loading flag is set.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.widget.PullRefreshListener;

final class ArticleListLoadListener implements PullRefreshListener {
    private ArticleListFragment fragment;
    
    ArticleListLoadListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (!fragment.loading) {
            // Resetting the page first makes the response handler see page 0 and replace the list
            // instead of appending to it.
            ArticleListFragment.resetPage(fragment);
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
