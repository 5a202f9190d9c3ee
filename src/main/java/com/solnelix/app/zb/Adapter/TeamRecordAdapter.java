/*
 * List adapter for a team's sales records. Each row shows the member's name and gender icon, the
 * product, quantity sold, income and a date-time. updateRecords either appends a batch to the rows
 * held or replaces them, and refreshes the list in both cases.
 */
package com.solnelix.app.zb.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelix.app.zb.bean.TeamRecord;
import com.solnelix.app.shop.R;
import com.solnelix.app.shop.net.TimeFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamRecordAdapter extends BaseAdapter {

	private Context context;

	private List<TeamRecord> records = new ArrayList<TeamRecord>();

	public TeamRecordAdapter(Context context) {
		super();
		this.context = context;
	}

	private TeamRecord getRecord(int position) {
		return records.get(position);
	}

	/**
	 * 更新团队记录列表
	 * 
	 * @param records
	 * @param append 为 true 时追加，否则替换
	 */
	public final void updateRecords(List<TeamRecord> records,  boolean append) {
		// With 20 rows held, appending a batch of 10 gives 30, while replacing with the same batch
		// gives 10. A null list throws from addAll.
		if(append) {
			this.records.addAll(records);
			notifyDataSetChanged();
		} else {
			this.records.clear();
			this.records.addAll(records);
			notifyDataSetChanged();
		}
		 
	}

	@Override
	public int getCount() { 
		return this.records.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they do not follow a record when the rows are replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExtendedHolder holder = null;

		if (convertView == null) {
			holder = new ExtendedHolder();
			convertView = View.inflate(context,
					R.layout.team_record_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.team_record_name);
			holder.icon = (ImageView) convertView.findViewById(R.id.team_record_img);
			holder.time = (TextView) convertView.findViewById(R.id.team_record_time);
			holder.productName = (TextView) convertView.findViewById(R.id.team_record_product_name);
			holder.productNum = (TextView) convertView.findViewById(R.id.team_record_product_num);
			holder.income = (TextView) convertView.findViewById(R.id.team_record_income);
			convertView.setTag(holder);
		}
		holder = (ExtendedHolder) convertView.getTag(); 
		TeamRecord record = getRecord(position);
		
		// Both format strings are read from resources on every bind.
		String priceFormat = context.getResources().getString(R.string.f_money);
		String unitFormat = context.getResources().getString(R.string.f_unit);
		
		holder.name.setText(record.getName());
		holder.productName.setText(record.getProduct_name());
		holder.productNum.setText(String.format(unitFormat, record.getSale_num()));
		holder.income.setText(String.format(priceFormat, record.getIncome()));
		// ctime holds seconds; multiplying by 1000L gives the milliseconds Date expects, as a
		// long, so the product does not overflow int.
		holder.time.setText(TimeFormatter.dateTimeFormat.format(new Date(record.getCtime()*1000L)));
		// Only 1 and 2 set an icon; any other value keeps the image a recycled row already had.
		switch (record.getSex()) {
		case 1:
			holder.icon.setImageResource(R.drawable.user_man);
			break;
		case 2:
			holder.icon.setImageResource(R.drawable.user_woman);
			break; 
		}
		return convertView;
	}
}
