/*
 * Opens ArticleDetailActivity for an article fetched after a push notification tap. The handler
 * parses the result object into an Article with the application's Gson, gives it a fallback URL
 * when it has none, and sends it in a new task with type 0. Any exception is swallowed, so a bad
 * response opens nothing.
 */
package com.solnelix.app.zb.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solnelix.app.shop.ArticleDetailActivity;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.net.ApiResponseHandler;
import com.solnelix.app.zb.bean.Article;

import org.json.JSONObject;

final class ArticleOpenHandler extends ApiResponseHandler {
    private String url;
    private int articleId;
    private Context context;
    private PushMsgReceiver receiver;

    ArticleOpenHandler(PushMsgReceiver receiver, String url, int articleId, Context context) {
        this.receiver = receiver;
        this.url = url;
        this.articleId = articleId;
        this.context = context;
    }

    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            Article article = receiver.application.gson.fromJson(response.getJSONObject("result").toString(), Article.class);
            // The URL is chosen in this order: the article's own URL, then the push URL, then one
            // built from baseUrl and the id; for example, id 42 gives baseUrl plus
            // "/article/intro/id/42".
            if (TextUtils.isEmpty(article.getArticle_url())) {
                if (!TextUtils.isEmpty(url))
                    article.setArticle_url(url);
                else
                    article.setArticle_url((new StringBuilder(String.valueOf(ApiConfig.baseUrl))).append("/article/intro/id/").append(articleId).toString());
            }
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when starting from a non-activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("article", article);
            intent.putExtra("type", 0);
            context.startActivity(intent);
            return;
        } catch (Exception exception) {
        }
    }
}
