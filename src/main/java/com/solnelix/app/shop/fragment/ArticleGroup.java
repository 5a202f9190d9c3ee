/*
 * Holds one named section of articles; the adapter uses the name as the header and the list as the
 * children. Both fields are null until set.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.zb.bean.Article;

import java.util.List;

final class ArticleGroup {
    private String name;
    /**
     * getChildrenCount calls size() on this list, so it must be set before the group is shown.
     */
    private List<Article> articles;
    
    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public final List<Article> getArticles() {
        return articles;
    }
}
