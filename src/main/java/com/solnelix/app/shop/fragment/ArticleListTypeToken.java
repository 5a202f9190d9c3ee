/*
 * Captures the generic type List<Article> so that Gson can turn a JSON array into Article objects.
 */
package com.solnelix.app.shop.fragment;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.Article;

import java.util.List;

final class ArticleListTypeToken extends TypeToken<List<Article>>{
    
}
