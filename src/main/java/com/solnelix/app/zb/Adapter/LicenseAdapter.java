/*
 * List adapter for the license tiers of one Product. Rows are read straight from the product's
 * license list rather than copied. Each row shows the name, count, unit price and line total, and
 * the row whose id matches the selected id is highlighted. setProduct and setSelectedId each
 * trigger a redraw.
 */
package com.solnelix.app.zb.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.License;
import com.solnelix.app.zb.bean.Product;

import java.math.BigDecimal;

public class LicenseAdapter extends BaseAdapter {

	private Context context;

	/**
	 * -1 means nothing is highlighted, as long as no license has id -1.
	 */
	private int selectedId = -1;

	private Product product;

	public LicenseAdapter(Context context) {
		super();
		this.context = context;
	}

	private License getLicense(int position) {
		// Reads the product's list on each call, so in-place changes show after the next refresh;
		// a product and list must be present.
		return product.getLicense_list().get(position);
	}

	public final void setSelectedId(int id) {
		this.selectedId = id;
		this.notifyDataSetChanged();
	}

	/**
	 * 更新库存列表
	 * 
	 * @param product
	 */
	public final void setProduct(Product product) {
		// A different product first invalidates the old rows; either way the list then takes the
		// rows of the product now held.
		boolean changed = this.product != product;
		this.product = product;
		if(changed) {
			this.notifyDataSetInvalidated();
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A missing product or a missing license list both give an empty list.
		if (this.product == null)
			return 0;
		
		if(this.product.getLicense_list() == null) 
			return 0;
		
		else
			return this.product.getLicense_list().size();
	}

	@Override
	public Object getItem(int position) {
		return this.getLicense(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LicenseViewHolder holder = null;

		if (convertView == null) {
			holder = new LicenseViewHolder();
			convertView = View.inflate(context,
					R.layout.order_submit_one_level_row, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.level_name);
			holder.numView = (TextView) convertView.findViewById(R.id.level_num);
			holder.priceView = (TextView) convertView.findViewById(R.id.level_price);
			holder.totalView = (TextView) convertView.findViewById(R.id.level_in_price);
			convertView.setTag(holder);
		}
		holder = (LicenseViewHolder) convertView.getTag();
		License license = getLicense(position);
		String priceFormat = context.getResources().getString(
				R.string.f_money);
		holder.nameView.setText(license.getName());
		// Concatenating with an empty string passes the count as text rather than as a number.
		holder.numView.setText(license.getNum() + "");
		holder.priceView.setText(String.format(priceFormat, license.getPrice().toString()));
		// The line total is unit price times count, kept as BigDecimal: a price of 12.50 with a
		// count of 3 gives 37.50, which is then put through f_money.
		holder.totalView.setText(String.format(priceFormat, license.getPrice().multiply(new BigDecimal(license.getNum())).toString()));

		if (selectedId == license.getId()) {
			convertView.setBackgroundColor(Color.parseColor("#F9C2C8"));
		} else {
			convertView
					.setBackgroundResource(R.drawable.border);
		}
		return convertView;
	}

}
