/*
 * List adapter for a growing list of product licenses. Callers can append single entries or
 * batches, replace the whole list, or redraw after editing an entry in place, and every one of
 * these calls refreshes the list. Each row shows the product name, serial, license level and
 * price, and loads the product image by URL through the shared ImageLoader.
 */
package com.solnelix.app.zb.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelix.app.zb.bean.ProductLicense;
import com.solnelix.app.shop.R;
import com.solnelix.app.shop.net.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProductLicenseAdapter extends BaseAdapter {

	private Context context;

	private List<ProductLicense> licenses = new ArrayList<ProductLicense>();

	public ProductLicenseAdapter(Context context) {
		super();
		this.context = context;
	}

	public final ProductLicense getProductLicense(int position) {
		return licenses.get(position);
	}
	
	/**
	 * Each call adds its entry at the end; duplicates are kept.
	 */
	public final void addLicense(ProductLicense license) {
		licenses.add(license);
		notifyDataSetChanged();
	}
	
	public final void addLicenses(List<ProductLicense> licenses) {
		this.licenses.addAll(licenses);
		notifyDataSetChanged();
	}
	
	/**
	 * Copies the given elements into the adapter's own list, so later changes to the caller's list
	 * do not show.
	 */
	public final void setLicenses(List<ProductLicense> licenses) {
		this.licenses.clear();
		this.licenses.addAll(licenses);
		notifyDataSetChanged();
	}

	/**
	 * Redraws the rows after the given entry, one of this adapter's own, was changed in place.
	 */
	public final void updateLicense(ProductLicense license) {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() { 
		return this.licenses.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getProductLicense(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions and do not follow an entry when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChildIconHolder holder = null;

		if (convertView == null) {
			holder = new ChildIconHolder();
			convertView = View.inflate(context,
					R.layout.product_license_list_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.product_image);
			holder.productName = (TextView) convertView.findViewById(R.id.product_name);
			holder.productSn = (TextView) convertView.findViewById(R.id.product_sn);
			holder.licenseLevel = (TextView) convertView.findViewById(R.id.product_license_level);
			holder.price = (TextView) convertView.findViewById(R.id.product_num);
			convertView.setTag(holder);
		}
		holder = (ChildIconHolder) convertView.getTag(); 
		// The price format is read from resources on every bind.
		String priceFormat = context.getResources().getString(R.string.f_money);
		
		ProductLicense license = getProductLicense(position); 
		holder.productName.setText(license.getProduct_name());
		holder.productSn.setText(license.getProduct_sn());
		holder.licenseLevel.setText(license.getLicense_name());
		holder.price.setText(String.format(priceFormat,license.getProduct_price()));
		
		// The icon's tag is set to the image URL on every bind, recycled rows included, before
		// display is requested.
		holder.icon.setTag(license.getProduct_img());
		ImageLoader.getInstance().display(
				license.getProduct_img(), holder.icon);
		return convertView;
	}
}
