/*
 * List adapter for a partner's team members. When the list is empty it shows a single placeholder
 * row saying there are no members. Two view types keep the placeholder apart from member rows.
 * getView also sets the parent ListView's divider height and sizes the placeholder to fill the
 * list below its headers.
 */
package com.solnelix.app.zb.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnelix.app.zb.bean.Partner;
import com.solnelix.app.shop.R;

import java.util.ArrayList;
import java.util.List;

public class TeamListAdapter extends BaseAdapter {

	private Context context;

	private List<Partner.Team> teams = new ArrayList<Partner.Team>();

	public TeamListAdapter(Context context) {
		super();
		this.context = context;
	}

	private Partner.Team getTeam(int position) {
		// With no teams any position yields null, matching the placeholder row; otherwise the
		// position must be in range.
		if(teams.size() == 0)
			return null;
		else
			return teams.get(position);
	}

	/**
	 * 更新团队列表
	 * 
	 * @param teams
	 */
	public final void setTeams(List<Partner.Team> teams) {
		if (teams != null) {
			this.teams.clear();
			this.teams.addAll(teams);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Never zero: an empty team list still reports one row, the placeholder.
		return this.teams.size() == 0 ? 1 : this.teams.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getTeam(position);
	}

	@Override
	public long getItemId(int position) {
		// Member rows use the user id as item id, and the placeholder gets 0.
		return getTeam(position)==null ? 0 : getTeam(position).getUser_id();
	}

	@Override
	public int getViewTypeCount() {
		// Type 0 is a member row and type 1 the placeholder, so a recycled member view is not
		// handed to the placeholder.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 && teams.size() == 0 ? 1 : 0;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		IconHolder holder = null;
		// The parent must be a ListView; any other container fails this cast.
		ListView listView = (ListView) parent;
		
		if (getItemViewType(position) == 1) {
			convertView = View.inflate(context,R.layout.list_empty, null);
			TextView noDataTextView = (TextView) convertView.findViewById(R.id.list_empty_text);
			noDataTextView.setText("没有团队成员");
			// Each header child's height is subtracted: an 800-pixel list with headers of 200 and
			// 100 gives a 500-pixel placeholder.
			int height = listView.getHeight();

	        if (listView.getHeaderViewsCount() > 0) {
	        	for (int i = 0; i < listView.getHeaderViewsCount(); i++) {
	        		height = height - listView.getChildAt(i).getHeight();
	        	}
	        }
			noDataTextView.setHeight(height);
			// Dividers are hidden while the placeholder shows and set back to 1 for member rows.
			listView.setDividerHeight(0);
		} else {
			listView.setDividerHeight(1);
			
			if (convertView == null) {
				holder = new IconHolder();
				convertView = View.inflate(context,
						R.layout.team_item, null);
				holder.title = (TextView) convertView
						.findViewById(R.id.team_item_name);
				holder.subtitle = (TextView) convertView
						.findViewById(R.id.team_item_num);
				holder.amount = (TextView) convertView
						.findViewById(R.id.team_item_income);
				holder.icon = (ImageView) convertView
						.findViewById(R.id.team_item_img);
				convertView.setTag(holder);
			}
			holder = (IconHolder) convertView.getTag();
			Partner.Team team = getTeam(position);
			holder.title.setText(team.getName());
			String numFormat = context.getResources().getString(
					R.string.team_number_format);
			String priceFormat = context.getResources().getString(
					R.string.f_money);
			holder.subtitle.setText( String.format(numFormat, team.getTeam_number()));
			holder.amount.setText(String.format(priceFormat, team.getIncome()));
			
			// Sex 1 and 2 pick the man and woman icons; any other value leaves whatever image the
			// recycled view held.
			switch (team.getSex()) {
			case 1:
				holder.icon.setImageResource(R.drawable.user_man);
				break;
			case 2:
				holder.icon.setImageResource(R.drawable.user_woman);
				break; 
			}
		} 
		return convertView;
	}
}
