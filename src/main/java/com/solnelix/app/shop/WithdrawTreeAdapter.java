/*
 * Adapter that shows the activity's groups as an expandable list. Each WithdrawGroup is a header
 * showing its title, and each Withdraw under it is a row showing time, amount and status. It reads
 * groups from the activity on every call, so the activity must rebuild groups before it calls
 * notifyDataSetChanged. Views are recycled through their tags.
 */
package com.solnelix.app.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solnelix.app.zb.bean.Withdraw;

final class WithdrawTreeAdapter extends BaseExpandableListAdapter {
	private WithdrawViewHolder childHolder;

	private WithdrawRecordsActivity activity;
	private TextView groupTitleView;
	WithdrawTreeAdapter(WithdrawRecordsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Positions come from the list view and index the groups and children directly, so both must
	 * be within the current groups.
	 */
	private Withdraw getWithdraw(int groupPosition, int childPosition) {
		WithdrawGroup group = this.activity.groups.get(groupPosition);
		return  group.getChildren().get(childPosition);
	}

	private WithdrawGroup getTreeNode(int groupPosition) {
		return this.activity.groups.get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return getWithdraw(groupPosition, childPosition);
	}

	/**
	 * Ids are just positions and hasStableIds returns false, so an id does not follow a record
	 * when the list is regrouped.
	 */
	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A new row is inflated and its three text views are cached in a holder stored as the
		// view's tag. A recycled row reuses its holder instead of calling findViewById again.
		if (convertView == null) {
			convertView = View.inflate(this.activity.context,
					R.layout.item_withdraw_child, null);
			this.childHolder = new WithdrawViewHolder();

			this.childHolder.amountView = ((TextView) convertView
					.findViewById(R.id.withdraw_amount));
			this.childHolder.statusView = ((TextView) convertView
					.findViewById(R.id.withdraw_status));
			this.childHolder.timeView = ((TextView) convertView
					.findViewById(R.id.order_time));
			convertView.setTag(this.childHolder);
		} else {
			this.childHolder = ((WithdrawViewHolder) convertView.getTag());
		}
		Withdraw withdraw = getWithdraw(groupPosition, childPosition);
		this.childHolder.timeView.setText(withdraw.getTimeStr());
		this.childHolder.amountView.setText(withdraw.getAmount());
		this.childHolder.statusView.setText(withdraw.getStatusStr());
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		WithdrawGroup group = this.activity.groups.get(groupPosition);
		return  group.getChildren().size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return getTreeNode(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return this.activity.groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(this.activity.context,
					R.layout.item_order_group, null);
			this.groupTitleView = (TextView) convertView
					.findViewById(R.id.order_group_title);
		} else {
			// A recycled group view carries its title TextView as its tag; the tag is set below on
			// every call.
			this.groupTitleView = ((TextView) convertView.getTag());
		}

		this.groupTitleView.setText(getTreeNode(groupPosition).getTitle());
		// The tag is set on both paths, so a newly inflated header still has its title view
		// attached when it is reused.
		convertView.setTag(this.groupTitleView);
		// groups are always shown expanded
		this.activity.listView.expandGroup(groupPosition);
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

	/**
	 * After redrawing, the footer is removed whenever the total record count is below pageSize,
	 * for example 8 records with pageSize 10. A list shorter than one page therefore never shows
	 * the footer.
	 */
	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (this.activity.records.size() < this.activity.pageSize)
			this.activity.listView.removeFooterView(this.activity.footerView);
	}
}
