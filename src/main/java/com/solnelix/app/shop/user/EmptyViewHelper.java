/*
 * Shows the list_empty layout as an AbsListView's empty view. It inflates the layout into the
 * list's parent, registers it with setEmptyView and optionally sets custom text. The last inflated
 * view is kept so showEmptyView can be called again.
 */
package com.solnelix.app.shop.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.solnelix.app.shop.R;

public final class EmptyViewHelper 
{
  private Context context;
  private String emptyText;
  private View emptyView;
  private AbsListView listView;

  public EmptyViewHelper(AbsListView listView)
  {
    this.listView = listView;
    this.context = this.listView.getContext();
  }

  public EmptyViewHelper(AbsListView listView, String emptyText)
  {
    this.listView = listView;
    this.context = this.listView.getContext();
    this.emptyText = emptyText;
  }

  /**
   * The list must already sit in a parent ViewGroup, because the empty view is added there.
   */
  public final void showEmptyView()
  {
    ((ViewGroup)this.listView.getParent()).removeView(this.emptyView);
    // Removing the previous view first keeps repeated calls from stacking copies in the parent. On
    // the first call, emptyView is still null.
    this.emptyView = View.inflate(this.context, R.layout.list_empty, null);
    ((ViewGroup)this.listView.getParent()).addView(this.emptyView);
    this.listView.setEmptyView(this.emptyView);
    // A null or empty emptyText keeps whatever text the layout defines.
    if (!TextUtils.isEmpty(this.emptyText))
      ((TextView)this.emptyView.findViewById(R.id.list_empty_text)).setText(this.emptyText);
  }
}
