/*
 * Opens ArticleDetailActivity for the tapped article, passing the article and the fragment's
 * category. Before that it records the article as read in the fragment's preferences under its id,
 * the same key ArticleExpandableAdapter reads to choose row colours.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.solnelix.app.shop.ArticleDetailActivity;
import com.solnelix.app.zb.bean.Article;

final class ArticleChildClickListener implements ExpandableListView.OnChildClickListener {

    private ArticleListFragment fragment;
    ArticleChildClickListener(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, 
            int childPosition, long id) {
        // Group and child positions index fragment.groups the same way the adapter does.
        Article article = fragment.groups.get(groupPosition).getArticles().get(childPosition);
        // mark the article as read
        fragment.prefs.edit().putBoolean("" + article.getArticle_id(), true).commit();
        Intent intent = new Intent(fragment.context, ArticleDetailActivity.class);
        intent.putExtra("article", article);
        intent.putExtra("type", fragment.category);
        fragment.startActivity(intent);
        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}
