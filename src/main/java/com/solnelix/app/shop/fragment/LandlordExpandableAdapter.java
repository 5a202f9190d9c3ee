/*
 * Shows LandlordLandFragment's landlords list as two levels: each top-level Landlord is a group,
 * and the entries of its getChild() list are its children. Group and child rows use the same
 * layout and holder, differing only in that the divider is hidden on groups and shown on children.
 * The adapter keeps no data of its own and reads the fragment's list on every call. Changes to
 * that list show only after notifyDataSetChanged, which also expands every group.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Landlord;

final class LandlordExpandableAdapter extends BaseExpandableListAdapter{
    private LandlordLandFragment fragment;
    LandlordExpandableAdapter(LandlordLandFragment fragment){
        super();
        this.fragment = fragment;
    }

    public final Landlord getGroupItem(int position){
        // Reads fragment.landlords directly; a position outside the list throws.
        return fragment.landlords.get(position);
    }

    public final Landlord getChildItem(int groupPosition,int childPosition){
        return getGroupItem(groupPosition).getChild().get(childPosition);
    }

    @Override
    public Object getChild(int groupPosition,int childPosition){
        return getChildItem(groupPosition,childPosition);
    }

    @Override
    public long getChildId(int groupPosition,int childPosition){
        return groupPosition*childPosition;
    }

    @Override
    public View getChildView(int groupPosition,int childPosition,boolean isLastChild,View convertView,ViewGroup parent){
        LandlordViewHolder holder = null;
        // A row is inflated and its views cached in a LandlordViewHolder tag only when convertView
        // is null; a recycled row reuses that tag.
        if(convertView == null){
            holder = new LandlordViewHolder();
            convertView = View.inflate(fragment.context,R.layout.landlord_item,null);
            holder.nameText = (TextView)convertView.findViewById(R.id.txt_landlord_name);
            holder.profitText = (TextView)convertView.findViewById(R.id.txt_landlord_profit);
            holder.timeText = (TextView)convertView.findViewById(R.id.txt_time);
            holder.divider = convertView.findViewById(R.id.view_divider);
            holder.fertileBar = (LinearLayout)convertView.findViewById(R.id.bar_fertile);
            convertView.setTag(holder);
        }else{
            holder = (LandlordViewHolder)convertView.getTag();
        }
        // Every per-item property, including the divider, is set on each call, since a recycled
        // row keeps the state of the item it showed before.
        holder.divider.setVisibility(View.VISIBLE);
        final Landlord item = getChildItem(groupPosition,childPosition);
        holder.nameText.setText(item.getUser_name());
        holder.profitText.setText("贡献：￥"+item.getProfit());
        holder.timeText.setText("时间:"+item.getFormattedTime());
        // is_fertile 1 gives the green background; any other value, including 0, gives red.
        if(item.getIs_fertile() == 1){
            holder.fertileBar.setBackgroundResource(R.drawable.green_light_bg);
        }else{
            holder.fertileBar.setBackgroundResource(R.drawable.red_light_bg);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition){
        // Each group needs a non-null child list, possibly empty, or this throws.
        return fragment.landlords.get(groupPosition).getChild().size();
    }
    @Override
    public Object getGroup(int groupPosition){
        return getGroupItem(groupPosition);
    }
    @Override
    public int getGroupCount(){
        return fragment.landlords.size();
    }
    @Override
    public long getGroupId(int groupPosition){
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition,boolean isExpanded,View convertView,ViewGroup parent){
        LandlordViewHolder holder = null;
        if(convertView == null){
            holder = new LandlordViewHolder();
            convertView = View.inflate(fragment.context,R.layout.landlord_item,null);
            holder.nameText = (TextView)convertView.findViewById(R.id.txt_landlord_name);
            holder.profitText = (TextView)convertView.findViewById(R.id.txt_landlord_profit);
            holder.timeText = (TextView)convertView.findViewById(R.id.txt_time);
            holder.divider = convertView.findViewById(R.id.view_divider);
            holder.fertileBar = (LinearLayout)convertView.findViewById(R.id.bar_fertile);
            convertView.setTag(holder);
        }else{
            holder = (LandlordViewHolder)convertView.getTag();
        }
        // Group rows hide the divider that child rows show.
        holder.divider.setVisibility(View.GONE);
        final Landlord item = getGroupItem(groupPosition);
        holder.nameText.setText(item.getUser_name());
        holder.profitText.setText("贡献：￥"+item.getProfit());
        holder.timeText.setText("时间:"+item.getFormattedTime());
        if(item.getIs_fertile() == 1){
            holder.fertileBar.setBackgroundResource(R.drawable.green_light_bg);
        }else{
            holder.fertileBar.setBackgroundResource(R.drawable.red_light_bg);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds(){
        // false tells the list view that ids may change between data sets.
        return false;
    }
    @Override
    public boolean isChildSelectable(int groupPosition,int childPosition){
        return true;
    }

    @Override
    public void notifyDataSetChanged(){
        super.notifyDataSetChanged();
        // Every group is expanded after each data change, so children show without tapping a
        // group; this needs fragment.listView to be set already.
        for(int i=0;i<fragment.landlords.size();i++)
            fragment.listView.expandGroup(i);
    }

}
