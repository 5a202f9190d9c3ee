/*
 * Presents ArticleListFragment's groups as an expandable list, with each ArticleGroup as a header
 * and its articles as children. Every call reads fragment.groups directly, so the groups must be
 * rebuilt before notifyDataSetChanged is called. After each change every group is expanded. Child
 * colours depend on a read flag stored in the fragment's preferences under the article id.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Article;

final class ArticleExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * holder and groupTitleView are shared scratch fields, overwritten on every getChildView or
     * getGroupView call; they hold no per-row state.
     */
    private ArticleViewHolder holder;
    private TextView groupTitleView;
    private ArticleListFragment fragment;
    
    ArticleExpandableAdapter(ArticleListFragment fragment) {
        this.fragment = fragment;
    }
    
    private Article getArticle(int groupPosition, int childPosition) {
        return fragment.groups.get(groupPosition).getArticles().get(childPosition);
    }
    
    private ArticleGroup getGroupItem(int groupPosition) {
        return fragment.groups.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return getArticle(groupPosition, childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, 
            boolean isLastChild, View convertView, ViewGroup parent) {
        // With no row to recycle, a new one is inflated and its three text views are cached in a
        // holder stored as the tag, so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(fragment.context, R.layout.list_item_article, null);

            holder = new ArticleViewHolder();
            holder.supportView = (TextView) convertView.findViewById(R.id.article_support);
            holder.titleView = (TextView) convertView.findViewById(R.id.article_title);
            holder.introView = (TextView) convertView.findViewById(R.id.article_intro);

            convertView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }
        
        Article article = getArticle(groupPosition, childPosition);
        holder.introView.setText(article.getIntro());
        holder.titleView.setText(article.getTitle());
        holder.supportView.setText(article.getSupport());

        // unread articles use the highlighted colors
        if (!fragment.prefs.getBoolean(""+article.getArticle_id(), false)) {
            holder.titleView.setTextColor(fragment.getColorStateList(R.color.new_Article_title));
            holder.introView.setTextColor(fragment.getColorStateList(R.color.new_Article_content));
        } else {
            holder.titleView.setTextColor(fragment.getColorStateList(R.color.old_Article));
            holder.introView.setTextColor(fragment.getColorStateList(R.color.old_Article));
        }
        
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return fragment.groups.get(groupPosition).getArticles().size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return fragment.groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, 
            View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(fragment.context, R.layout.list_item_article_group, null);

            groupTitleView = (TextView) convertView.findViewById(R.id.article_group_title);
        } else {
            // Recycled group rows carry their title TextView directly as the tag, which is set
            // below.
            groupTitleView = (TextView) convertView.getTag();
        }
        
        // names longer than five characters are shown without their first five
        String name = getGroupItem(groupPosition).getName();
        int length = name.length();
        if (length > 5) {
            // For example, the seven-character name "ABCDEFG" shows as "FG"; a name of exactly
            // five characters is shown whole.
            groupTitleView.setText(name.substring(5, length));
        } else {
            groupTitleView.setText(name);
        }

        // The tag is set on every call, so it is valid for new and recycled rows alike.
        convertView.setTag(groupTitleView);
        
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    
    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Expanding every group after each data change makes newly loaded groups appear open.
        for(int i = 0; i < fragment.groups.size(); i++) {
            fragment.listView.expandGroup(i);
        }
    }
}
