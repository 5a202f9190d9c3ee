/*
 * Feeds one product's photos into the photo grid of its product row, showing at most nine. Each
 * thumbnail is loaded through the shared image loader at a square target size.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Photos;
import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.shop.net.ImageLoader;

final class ProductPhotosAdapter extends BaseAdapter {
	Product product ;
	private int imageSize ;
	private ProductsAdapter parentAdapter ;
	private ImageView imageView ;
	ProductPhotosAdapter(ProductsAdapter productsAdapter, Product product, int imageSize){
		this.parentAdapter = productsAdapter ;
		this.product = product ;
		this.imageSize = imageSize ;
	}

	private Photos getPhoto(int position){
		return product.getPhotos().get(position) ; 
	}
	public int getCount() {
		int photoCount = product.getPhotos().size() ; 
		// For example, 12 photos give a count of 9, so only the first nine are ever bound.
		return photoCount < 9 ? photoCount : 9 ;
	} 

	public Object getItem(int position) {
		return getPhoto(position);
	}

	public long getItemId(int position) {
		return position;
	} 

	public View getView(int position, View convertView, ViewGroup parent) {
		// The row's tag holds its ImageView, and the ImageView's own tag holds the URL last loaded
		// into it.
		if(convertView == null){
			convertView = View.inflate(parentAdapter.productsFragment.context, R.layout.list_item_photo, null);
			this.imageView = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(imageView);
		}else{
			this.imageView = (ImageView) convertView.getTag();
		} 

		Photos pic = getPhoto(position) ;
		// Falls back to the full photo URL when there is no thumbnail; if both are null, nothing
		// is loaded and the recycled image stays.
		String thumbUrl = pic.getPhoto_thumb() == null ? pic.getPhoto_url() : pic.getPhoto_thumb() ;

		if(thumbUrl != null && !thumbUrl.equals(imageView.getTag())){     //唯一标识 tag
			imageView.setTag(thumbUrl) ;
			// The load is skipped when the tag already matches, so a rebind does not reload the
			// same image.
			ImageLoader.getInstance().displayWithCache(thumbUrl, imageView, imageSize, imageSize); 
		}

		return convertView ;  
	} 
}
