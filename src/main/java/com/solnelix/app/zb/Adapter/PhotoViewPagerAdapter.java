/*
 * Pager adapter that shows one photo per page from a list given at construction, loading each
 * image by URL through the shared ImageLoader. Each page view is inflated when the pager asks for
 * it and removed when the pager discards it.
 */
package com.solnelix.app.zb.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Photos;
import com.solnelix.app.shop.net.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewPagerAdapter extends PagerAdapter {
	private List<Photos> photos = new ArrayList<Photos>();

	private Context context;

	public PhotoViewPagerAdapter(Context context, List<Photos> photos) {
		// The given list replaces the empty default and is used directly, not copied; a null list
		// makes getCount throw.
		this.photos = photos;
		this.context = context;
	}
	private Photos getPhoto(int position) {
		return photos.get(position);
	}
	@Override
	public final int getCount() {
		return photos.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, final int position) {
		View view = View.inflate(this.context, R.layout.photo_viewpager_item, null);
 
		ImageView imageView = (ImageView) view.findViewById(R.id.view_pager_item);
		if (view.getTag() == null) {
			view.setTag(position);
			// The image view is tagged with the photo URL before the loader is asked to display
			// it.
			imageView.setTag(getPhoto(position).getPhoto_url());
			ImageLoader.getInstance().display(getPhoto(position).getPhoto_url(), imageView);
		}
		container.addView(view);

		return view;
	}

	@Override
	public final void destroyItem(final ViewGroup container, final int position, final Object object) {
		container.removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		// Pages are keyed by the view itself, because instantiateItem returns the view it added.
		return view == object;
	}

}
