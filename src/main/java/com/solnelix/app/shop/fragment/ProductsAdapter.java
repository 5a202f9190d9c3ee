/*
 * Binds the products fragment's product list to list rows, filling each row's texts, share-status
 * badge, photo grid and click listeners. Rows are recycled through a ProductViewHolder kept as the
 * view tag. Every bind resets the expand state and attaches new listeners that capture the current
 * product or holder. Photo grids reuse one ProductPhotosAdapter per product id while the product
 * object stays the same. Refreshing the data also dismisses the activity's loading indicator.
 */
package com.solnelix.app.shop.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.zb.widget.FillGridView;

import java.util.HashMap;

final class ProductsAdapter extends BaseAdapter {
	/**
	 * The listeners reach the fragment, its activity and its fragment manager through this field.
	 */
	final ProductsFragment productsFragment;
	/**
	 * One photo adapter per product id, reused across rebinds of the same product object; a reloaded
	 * product gets a new one. Entries are never removed.
	 */
	private HashMap<Long, BaseAdapter> adapterCache = new HashMap<Long, BaseAdapter>() ;

	ProductsAdapter(ProductsFragment productsFragment) {
		this.productsFragment = productsFragment ;
	}

	/**
	 * Returns null for an empty list instead of indexing; any other position indexes the list
	 * directly.
	 */
	public Product getProduct(int position) {
		if(productsFragment.products.size() == 0){
			return null ;
		}
		return productsFragment.products.get(position);
	}

	public int getCount() { 
		return productsFragment.products.size() ;
	} 

	public Object getItem(int position) {
		return getProduct(position);
	}

	/**
	 * The id is just the position, so ids do not follow a product when the list changes.
	 */
	public long getItemId(int position) {
		return position ;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Product product = getProduct(position) ;
		ProductViewHolder holder ;
		// Photo cells are 120 dp square, converted to pixels through the app on each bind.
		int singleSize = (int)productsFragment.app.dipToPixels(120f) ;

		// Only new rows look up their child views; recycled rows reuse the holder stored in the
		// tag.
		if (convertView == null) {
			convertView = View.inflate(productsFragment.context, R.layout.list_item_product, null);
			holder = new ProductViewHolder() ; 
			holder.expandButton = (ImageButton) convertView.findViewById(R.id.expand_button) ;
			holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.detail_layout) ;
			holder.collapseButton = (Button) convertView.findViewById(R.id.copy_button) ;
			holder.copyTextButton = (Button) convertView.findViewById(R.id.share_button) ;
			holder.titleView = (TextView) convertView.findViewById(R.id.title) ;
			holder.numberView = (TextView) convertView.findViewById(R.id.price) ;

			holder.snView = (TextView) convertView.findViewById(R.id.commission) ;
			holder.shareStatusView = (TextView) convertView.findViewById(R.id.share_status) ;
			holder.descriptionView = (TextView)convertView.findViewById(R.id.description);
			holder.photoGrid = (FillGridView) convertView.findViewById(R.id.photo_grid) ;
			convertView.findViewById(R.id.loading_layout) ;

			holder.payPriceView = (TextView) convertView.findViewById(R.id.sales_volume) ;
			holder.addPriceView = (TextView) convertView.findViewById(R.id.stock) ;
			holder.recommendPriceView = (TextView) convertView.findViewById(R.id.click) ;
			holder.soldCountView = (TextView) convertView.findViewById(R.id.date) ;
			holder.saveButton = (Button) convertView.findViewById(R.id.save_button) ;
			holder.orderButton = (Button) convertView.findViewById(R.id.save_album_button) ;

			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.bottom_layout) ;
			convertView.setTag(holder);
		} else { 
			holder = (ProductViewHolder) convertView.getTag();
		} 

		// The holder keeps the current product, so listeners that take the holder read the product
		// shown when the click happens.
		holder.product = product ;
		holder.titleView.setText(product.getProduct_name()) ;
		// The number view shows the 1-based row number, for example position 0 shows "1".
		holder.numberView.setText((position+1) +"") ;  
		// Each bind collapses the row and limits the description to two lines, because a recycled
		// view may have been expanded for another product.
		holder.expandButton.setVisibility(View.VISIBLE) ;
		holder.detailLayout.setVisibility(View.GONE) ;

		holder.descriptionView.setMaxLines(2) ;   
		holder.descriptionView.setEllipsize(TextUtils.TruncateAt.END) ;

		holder.copyTextButton.setVisibility(View.GONE) ;
		holder.collapseButton.setVisibility(View.GONE) ;

		holder.descriptionView.setText(product.getProduct_intro()) ; 
		holder.snView.setText(product.getProduct_sn());    

		String share_status = product.getShare_status() ;
		holder.shareStatusView.setVisibility(View.VISIBLE) ;

		// A null or "1" status shows the unpublished badge, "2" shows the published badge, and any
		// other value hides the badge.
		if (share_status == null || "1".equals(share_status)) {
			holder.shareStatusView.setTextColor(productsFragment.getColorStateList(R.color.share_default));
			holder.shareStatusView.setBackgroundResource(R.drawable.share_status_default);
			holder.shareStatusView.setText("未发布");
		} else if("2".equals(share_status)){
			holder.shareStatusView.setTextColor(productsFragment.getColorStateList(R.color.share_shared));
			holder.shareStatusView.setBackgroundResource(R.drawable.share_status_shared);
			holder.shareStatusView.setText("已发布");
		}else{
			holder.shareStatusView.setVisibility(View.GONE) ;
		}

		holder.payPriceView.setText(product.getPay_price()) ;
		holder.recommendPriceView.setText(product.getRecommend_price()) ;
		holder.addPriceView.setText(product.getAdd_price()) ;
		holder.soldCountView.setText("已售:" + product.getSold_count() + "件"); 
 
		// Rows without photos clear the grid adapter and hide the save button.
		if(product.getPhotos().size() > 0){
			BaseAdapter photosAdapter = null ;
			if(adapterCache.get(product.getProduct_id()) == null
					|| ((ProductPhotosAdapter) adapterCache.get(product.getProduct_id())).product != product){
				photosAdapter = new ProductPhotosAdapter(this, product, singleSize) ;
				adapterCache.put(product.getProduct_id(), photosAdapter) ;
			}else{
				photosAdapter = adapterCache.get(product.getProduct_id()) ;
			}
 
			holder.photoGrid.setAdapter(photosAdapter) ;
			holder.saveButton.setVisibility(View.VISIBLE) ;

		}else{
			holder.photoGrid.setAdapter(null) ;
			holder.saveButton.setVisibility(View.GONE) ;
		}

		// New listeners are created on every bind so each one captures this row's product or
		// holder rather than an earlier one.
		holder.titleView.setOnClickListener(new ProductOpenClickListener(this, product)) ; 
		holder.snView.setOnClickListener(new ProductDetailClickListener(this, product)) ; 

		holder.copyTextButton.setOnClickListener(new CopyTextClickListener(this, holder)) ;

		holder.collapseButton.setOnClickListener(new CollapseDetailClickListener(holder)) ;

		holder.expandButton.setOnClickListener(new DescriptionClickListener(holder)) ;

		holder.descriptionView.setOnClickListener(new ExpandDetailClickListener(holder)) ;

		holder.shareStatusView.setOnClickListener(new PublishClickListener(this, holder)) ;

		holder.orderButton.setOnClickListener(new OrderSubmitClickListener(this, holder)) ;

		holder.bottomLayout.setOnClickListener(new ProductPricesClickListener(this, product)) ;

		// The item listener is set only when the grid has an adapter, which happens only when the
		// product has photos.
		if(holder.photoGrid.getAdapter() != null){
			holder.photoGrid.setOnItemClickListener(new PhotoItemClickListener(this, holder)) ;
		}

		// Save-button visibility was set above from the photo count, so this follows the same
		// condition.
		if(holder.saveButton.getVisibility() == View.VISIBLE){
			holder.saveButton.setOnClickListener(new SavePhotosClickListener(this, holder)) ;
		}

		// Making the whole row clickable lets taps outside the child views reach
		// ProductRowClickListener.
		convertView.setClickable(true) ;

		convertView.setOnClickListener(new ProductRowClickListener(this, product)) ;

		return convertView;
	}

	/**
	 * Every data refresh through this adapter also dismisses the activity's loading indicator, so
	 * callers do not need to do that themselves.
	 */
	public void notifyDataSetChanged(){
		super.notifyDataSetChanged() ;
		productsFragment.activity.dismissLoading() ;
	}

}
