/*
 * List adapter for shipping-fee tiers. It keeps its own copy of the ShipFee rows and renders each
 * one as a quantity range and a price. The row whose id equals the selected id is highlighted.
 * setFees and setSelectedId each refresh the list, and rows reuse views through FreightViewHolder.
 */
package com.solnelix.app.zb.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.ShipFee;

import java.util.ArrayList;
import java.util.List;

public class FreightAdapter extends BaseAdapter {

	private Context context;

	/**
	 * -1 means no row is highlighted, as long as no fee has id -1.
	 */
	private int selectedId = -1;

	private List<ShipFee> fees = new ArrayList<ShipFee>();

	public FreightAdapter(Context context) {
		super();
		this.context = context;
	}

	private ShipFee getFee(int position) {
		return fees.get(position);
	}

	public final void setSelectedId(int id) {
		this.selectedId = id;
		this.notifyDataSetChanged();
	}

	/**
	 * 更新运费模板
	 * 
	 * @param fees
	 */
	public final void setFees(List<ShipFee> fees) {
		// A null list is ignored and keeps the current rows; an empty list clears them.
		if (fees != null) {
			this.fees.clear();
			this.fees.addAll(fees);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return this.fees.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getFee(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FreightViewHolder holder = null;

		if (convertView == null) {
			holder = new FreightViewHolder();
			convertView = View.inflate(context, R.layout.order_submit_one_freight_row,
					null);
			holder.rangeView = (TextView) convertView
					.findViewById(R.id.row_num);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.row_price);
			convertView.setTag(holder);
		}
		// A recycled view already carries its holder, so the holder is always read back from the
		// tag.
		holder = (FreightViewHolder) convertView.getTag();
		ShipFee fee = getFee(position);
		int start = Integer.valueOf(fee.getFrom());
		// A missing or empty end means no upper bound. A fee from 5 with no end shows 5件以上, and
		// one from 1 to 10 shows 1~10件. An end of 0 reads the same as no end, and non-numeric text
		// throws NumberFormatException.
		int end =  (fee.getEnd() == null ||  fee.getEnd().length() == 0) ? 0 : Integer.valueOf(fee.getEnd());
		String rangeText = end==0 ? (start + "件以上") : (start + "~" + end +"件");
	 
		holder.rangeView.setText(rangeText);
		holder.priceView.setText("￥" + fee.getPrice());

		if (selectedId == fee.getId()) {
			convertView.setBackgroundColor(Color.parseColor("#F9C2C8"));
		} else {
			convertView
					.setBackgroundResource(R.drawable.border);
		}
		return convertView;
	}
}
