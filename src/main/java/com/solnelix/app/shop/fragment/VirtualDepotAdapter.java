/*
 * Binds the depot fragment's depot list to rows showing a thumbnail, name, serial and remaining
 * stock. A sold-out mark appears for depots with none left. Rows are recycled through a
 * VirtualDepotViewHolder kept as the view tag. Thumbnails load through the image loader without
 * its cache, at a fixed square size.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.VirtualDepot;
import com.solnelix.app.shop.net.ImageLoader;

final class VirtualDepotAdapter extends BaseAdapter {
	private int imageSize ;
	private VirtualDepotFragment depotFragment ;
	VirtualDepotAdapter(VirtualDepotFragment virtualDepotFragment){
		this.depotFragment = virtualDepotFragment ;
		// Thumbnails are 160 dp square, converted to pixels once when the adapter is built.
		imageSize = (int)(depotFragment.app.dipToPixels(160f));
	}
	public int getCount() {
		// The fragment owns the list, so the count reflects whatever the fragment has loaded so
		// far.
		return depotFragment.depotList.size();
	}

	private VirtualDepot getDepot(int position){
		return depotFragment.depotList.get(position) ;
	}
	public Object getItem(int position) {
		return getDepot(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		VirtualDepotViewHolder holder ;
		if(convertView == null){
			convertView = View.inflate(depotFragment.context, R.layout.list_item_depot, null); 
			holder = new VirtualDepotViewHolder() ;
			holder.thumbView = (ImageView) convertView.findViewById(R.id.depot_thumb);
			holder.nameView = (TextView) convertView.findViewById(R.id.depot_name);
			holder.snView = (TextView) convertView.findViewById(R.id.depot_sn);
			holder.remainView = (TextView) convertView.findViewById(R.id.depot_remain);
			holder.soldOutView = (ImageView)convertView.findViewById(R.id.sold_out_image) ;
			convertView.setTag(holder); 
		}else{
			holder = (VirtualDepotViewHolder) convertView.getTag(); 
		}
		VirtualDepot depot = getDepot(position) ;
		
		String thumbUrl = depot.getProduct_thumb() ;
		// The image view is tagged with the URL on every bind, including when the URL is blank.
		holder.thumbView.setTag(thumbUrl) ;
		// A null or blank URL clears the image, so a recycled row does not keep another depot's
		// picture.
		if(depot.getProduct_thumb() == null || depot.getProduct_thumb().trim().length() == 0){
			holder.thumbView.setImageBitmap(null) ;
		}else{
			ImageLoader.getInstance().displayWithoutCache(thumbUrl, holder.thumbView, imageSize, imageSize);
		}
		holder.nameView.setText(depot.getProductNameStr()) ;
		holder.snView.setText(depot.getSNStr()) ;
		holder.remainView.setText(depot.getRemainStr()) ;
		// A remaining count of zero or less counts as sold out; INVISIBLE keeps the mark's space
		// in the layout.
		if(depot.getRemain() <= 0){
			holder.soldOutView.setVisibility(View.VISIBLE) ;
		}else{
			holder.soldOutView.setVisibility(View.INVISIBLE) ;
		}
		return convertView;
	}
	
}
