/*
 * Handles the article-list API reply for ArticleListFragment. Gson parses the result array into
 * articles, which are merged into the fragment's list; the groups are then rebuilt, the adapter is
 * refreshed and the page counter advances. On a network failure or a JSON error it sends messages
 * 2 and 4 to the fragment's refresh handler instead.
 */
package com.solnelix.app.shop.fragment;

import com.google.gson.Gson;

import java.util.List;

import com.solnelix.app.zb.bean.Article;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ArticleListResponseHandler extends ApiResponseHandler {
    private ArticleListFragment fragment;

    ArticleListResponseHandler(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        fragment.refreshHandler.sendEmptyMessage(2);
        fragment.refreshHandler.sendEmptyMessage(4);
        ArticleListFragment.clearLoading(fragment);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        
        JSONArray result;
        try {
            result = response.getJSONArray("result");
            Gson gson = new Gson();
            // The type token supplies the generic List<Article> type, which a plain class literal
            // cannot carry.
            List<Article> articles = gson.fromJson(result.toString(), new ArticleListTypeToken().getType());
            // Page 0 means a refresh, so old articles are dropped; later pages append. For
            // example, a second load of 10 articles grows a 10-article list to 20.
            if (fragment.page == 0) fragment.articles.clear();
            fragment.articles.addAll(articles);
            
            // Groups are rebuilt from the whole list, not only the new page, because the adapter
            // reads fragment.groups when notified.
            ArticleListFragment.buildGroups(fragment, fragment.articles);
            fragment.adapter.notifyDataSetChanged();
            // page is incremented only after a successful parse, so the next load-more asks for
            // the following page.
            fragment.page++;
            ArticleListFragment.finishLoading(fragment);
        } catch (JSONException e) {
            // On a parse error the page is not advanced and finishLoading is not called.
            fragment.refreshHandler.sendEmptyMessage(2);
            fragment.refreshHandler.sendEmptyMessage(4);
        }
    }
}
