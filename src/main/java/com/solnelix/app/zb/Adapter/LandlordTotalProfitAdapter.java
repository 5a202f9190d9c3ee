/*
 * List adapter for a landlord's profit records. setProfits replaces the adapter's own copy of the
 * rows and refreshes the list. Each row shows the time, product name, quantity and profit through
 * views cached in DetailTextHolder.
 */
package com.solnelix.app.zb.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnelix.app.zb.bean.LandlordProfit;
import com.solnelix.app.shop.R;
import com.solnelix.app.shop.net.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class LandlordTotalProfitAdapter extends BaseAdapter {

	private Context context;

	private List<LandlordProfit> profits = new ArrayList<LandlordProfit>();

	public LandlordTotalProfitAdapter(Context context) {
		super();
		this.context = context;
	}

	private LandlordProfit getProfitAt(int position) {
		return profits.get(position);
	}

	/**
	 * 更新分红列表
	 * 
	 * @param profits
	 */
	public final void setProfits(List<LandlordProfit> profits) {
		// profits must not be null: the old rows are cleared first, then addAll throws on null
		// before the refresh.
		this.profits.clear();
		this.profits.addAll(profits);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.profits.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getProfitAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailTextHolder holder = null;

		if (convertView == null) {
			holder = new DetailTextHolder();
			convertView = View.inflate(context,
					R.layout.landlord_total_profit_item, null);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.count = (TextView) convertView.findViewById(R.id.count);
			holder.money = (TextView) convertView.findViewById(R.id.money);
			convertView.setTag(holder);
		}
		// A recycled view already carries its holder, so the holder is always read back from the
		// tag.
		holder = (DetailTextHolder) convertView.getTag(); 
		// Both format strings are read from resources on every bind.
		String priceFormat = context.getResources().getString(R.string.f_money);
		String unitFormat = context.getResources().getString(R.string.f_unit);
		
		LandlordProfit profit = getProfitAt(position);
		holder.name.setText(profit.getProduct_name());
		holder.count.setText(String.format(unitFormat, profit.getProduct_quantity()));
		holder.money.setText(String.format(priceFormat,profit.getProfit()));
		// ctime holds seconds, so 1,000 seconds becomes 1,000,000 milliseconds. The 1000L literal
		// makes the product long, so a seconds value near 1.7 billion does not overflow int.
		holder.time.setText(TimeFormatter.dateFormat.format(profit.getCtime() * 1000L));
		return convertView;
	}
}
