/*
 * Caches the three text views of an article row so that ArticleExpandableAdapter can fill recycled
 * rows without looking them up again.
 */
package com.solnelix.app.shop.fragment;

import android.widget.TextView;

final class ArticleViewHolder {
    TextView titleView;
    TextView supportView;
    TextView introView;
}
