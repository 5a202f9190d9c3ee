/*
 * Expandable-list adapter that groups funds records by date. setFunds replaces or extends the
 * stored list and rebuilds the groups, and every view method reads only those groups, so setFunds
 * must run before the list shows any data. Records from the current month share one group, while
 * older records are grouped by their month-day string. Each group expands itself when its header
 * is drawn.
 */
package com.solnelix.app.zb.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Funds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FundsExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ExpandableListView listView;
    /**
     * Reassigned from the view's tag on every getGroupView call, so it holds only the most
     * recently drawn group's title view.
     */
    private TextView groupTitle;
    /**
     * Month-day pattern, used both as the group key and as each row's date text. Records from
     * different earlier years with the same month and day share one key.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("M-dd");
    private List<Funds> funds = new ArrayList<Funds>();
    private List<FundsGroup> groups = new ArrayList<FundsGroup>();
    /**
     * Only the value 1 hides the balance; every other value shows it.
     */
    private int mode = 0; // 0全部显示 1不显示balance

    public FundsExpandableAdapter(Context context,
                                  ExpandableListView listView, int mode) {
        this.context = context;
        this.listView = listView;
        this.mode = mode;
    }

    private FundsGroup findGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    private Funds getFundsAt(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).items.get(childPosition);
    }

    /**
     * With append false, earlier records are dropped first. Either way the groups are rebuilt from
     * the full list, so appended records can join existing groups. result must not be null,
     * because addAll throws on null.
     */
    public void setFunds(List<Funds> result, boolean append) {
        if (!append) {
            funds.clear();
        }

        funds.addAll(result);

        Date today = new Date();
        groups.clear();

        // Keeps each key once, in the order first met, so group order follows record order. For
        // example, records from this month, then from an earlier day d, then this month again give
        // two groups: the current-month key, then d's month-day key.
        Set<String> keys = new LinkedHashSet<String>();

        for (int i = 0; i < funds.size(); i++) {
            Funds fund = funds.get(i);

            // ctime is in seconds; multiplying by 1000L in long arithmetic gives the milliseconds
            // Date expects.
            Date d = new Date(fund.getCtime() * 1000L);
            String key = dateFormat.format(d);

            // The year and month are compared in the default time zone; a record matching both
            // gets the current-month key instead of its month-day.
            if (d.getYear() == today.getYear()
                    && d.getMonth() == today.getMonth()) {
                key = "本月";
            }

            keys.add(key);
        }

        for (String key : keys) {

            List<Funds> items = new ArrayList<Funds>();

            // Each record's key is recomputed exactly as above and matched against this key, so
            // every record lands in exactly one group and keeps its list order.
            for (Funds fund : funds) {
                Date d = new Date(fund.getCtime() * 1000L);
                String fundKey = dateFormat.format(d);

                if (d.getYear() == today.getYear()
                        && d.getMonth() == today.getMonth()) {
                    fundKey = "本月";
                }

                if (fundKey.equals(key)) {
                    items.add(fund);
                }

            }

            FundsGroup group = new FundsGroup();
            group.title = key;
            group.items = items;

            groups.add(group);
        }

        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.getFundsAt(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition * childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;

        // A row is inflated only once and its views are cached in a ChildViewHolder tag, which
        // recycled rows then reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.funds_list_row, null);

            holder = new ChildViewHolder();
            holder.balanceView = (TextView) convertView
                    .findViewById(R.id.list_row_balance);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.list_row_date);

            holder.amountView = (TextView) convertView
                    .findViewById(R.id.list_row_amount);

            holder.introView = (TextView) convertView
                    .findViewById(R.id.list_row_title);

            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.list_row_icon);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        Funds fund = this.getFundsAt(groupPosition, childPosition);
        String amount = fund.getAmount();

        // Type 1 gets a plus sign and every other type a minus; for example, amount 5.00 with type
        // 2 displays as -5.00.
        if (fund.getType() == 1) {
            amount = "+" + amount;
        } else {
            amount = "-" + amount;
        }

        // mode is fixed at construction, so every row takes the same branch.
        if (mode == 1) {
            holder.balanceView.setVisibility(View.GONE);
        }
        else {
            holder.balanceView.setVisibility(View.VISIBLE);
        }
        holder.amountView.setText(amount);
        holder.balanceView.setText("余额" + fund.getBalance());
        holder.introView.setText(fund.getIntro());

        Date d = new Date(fund.getCtime() * 1000L);
        holder.dateView.setText(this.dateFormat.format(d));

        // Categories 1 to 5 each choose an icon; any other value leaves whatever image a recycled
        // row already shows.
        switch (fund.getCategory()) {
            case 1:
                holder.iconView
                        .setImageResource(R.drawable.icon_funds_tx);
                break;
            case 2:
                holder.iconView
                        .setImageResource(R.drawable.icon_funds_cz);
                break;
            case 3:
                holder.iconView
                        .setImageResource(R.drawable.icon_funds_gift);
                break;
            case 4:
                holder.iconView
                        .setImageResource(R.drawable.icon_funds_jy);
                break;
            case 5:
                holder.iconView
                        .setImageResource(R.drawable.icon_funds_sh);
                break;
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return findGroup(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(this.context,
                    R.layout.expandable_list_group, null);
            groupTitle = (TextView) convertView
                    .findViewById(R.id.expdls_group_title);

            convertView.setTag(groupTitle);
        } else {
            groupTitle = (TextView) convertView.getTag();
        }

        FundsGroup group = findGroup(groupPosition);
        groupTitle.setText(group.title);

        // The group is expanded each time its header is drawn, so groups are always shown open.
        listView.expandGroup(groupPosition);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
