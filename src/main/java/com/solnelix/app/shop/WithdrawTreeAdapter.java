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
	WithdrawTreeAdapter(WithdrawRecordsActivity paramWithdrawRecordsActivity) {
		this.activity = paramWithdrawRecordsActivity;
	}

	private Withdraw getWithdraw(int paramInt1, int paramInt2) {
		WithdrawGroup paramTree = (WithdrawGroup) this.activity.groups.get(paramInt1);
		return  paramTree.getChildren().get(paramInt2);
	}

	private WithdrawGroup getTreeNode(int paramInt) {
		return (WithdrawGroup) this.activity.groups.get(paramInt);
	}

	@Override
	public final Object getChild(int paramInt1, int paramInt2) {
		return getWithdraw(paramInt1, paramInt2);
	}

	@Override
	public final long getChildId(int paramInt1, int paramInt2) {
		return paramInt2;
	}

	@Override
	public final View getChildView(int paramInt1, int paramInt2,
			boolean paramBoolean, View paramView, ViewGroup paramViewGroup) {
		if (paramView == null) {
			paramView = View.inflate(this.activity.context,
					R.layout.item_withdraw_child, null);
			this.childHolder = new WithdrawViewHolder();

			this.childHolder.amountView = ((TextView) paramView
					.findViewById(R.id.withdraw_amount));
			this.childHolder.statusView = ((TextView) paramView
					.findViewById(R.id.withdraw_status));
			this.childHolder.timeView = ((TextView) paramView
					.findViewById(R.id.order_time));
			paramView.setTag(this.childHolder);
		} else {
			this.childHolder = ((WithdrawViewHolder) paramView.getTag());
		}
		Withdraw withdraw = getWithdraw(paramInt1, paramInt2);
		WithdrawViewHolder viewHolder = this.childHolder;
		this.childHolder.timeView.setText(withdraw.getTimeStr());
		viewHolder.amountView.setText(withdraw.getAmount());
		this.childHolder.statusView.setText(withdraw.getStatusStr());
		return paramView;
	}

	@Override
	public final int getChildrenCount(int paramInt) {
		WithdrawGroup paramTree = (WithdrawGroup) this.activity.groups.get(paramInt);
		return  paramTree.getChildren().size();
	}

	@Override
	public final Object getGroup(int paramInt) {
		return getTreeNode(paramInt);
	}

	@Override
	public final int getGroupCount() {
		return this.activity.groups.size();
	}

	@Override
	public final long getGroupId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getGroupView(int paramInt, boolean paramBoolean,
			View paramView, ViewGroup paramViewGroup) {
		if (paramView == null) {
			paramView = View.inflate(this.activity.context,
					R.layout.item_order_group, null);
			this.groupTitleView = (TextView) paramView
					.findViewById(R.id.order_group_title);
		} else {
			this.groupTitleView = ((TextView) paramView.getTag());
		}

		this.groupTitleView.setText(getTreeNode(paramInt).getTitle());
		paramView.setTag(this.groupTitleView);
		// groups are always shown expanded
		this.activity.listView.expandGroup(paramInt);
		return paramView;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int paramInt1, int paramInt2) {
		return true;
	}

	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (this.activity.records.size() < this.activity.pageSize)
			this.activity.listView.removeFooterView(this.activity.footerView);
	}
}
