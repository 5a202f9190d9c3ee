/*
 * Feeds the product's photos into the photo grid, loading each one at 120 dp square and, in
 * selection mode, adding a checkbox tied to a file name. The constructor picks a per-product
 * folder on external storage and pre-selects each file already in it. getView records each shown
 * photo's name-to-URL pair in the activity's photoMap, and the checkbox listeners edit the
 * activity's selectedPaths; SaveSelectedPhotosTask reads both.
 */
package com.solnelix.app.shop;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.solnelix.app.zb.bean.Photos;
import com.solnelix.app.shop.net.ImageLoader;

import java.io.File;

final class ProductPhotoAdapter extends BaseAdapter {

	final ProductPhotoActivity activity;
	/**
	 * When true, cells show checkboxes; set it through setSelectionMode so the grid redraws.
	 */
	public boolean selectionMode = false;
	/**
	 * Stays null when external storage is not mounted, and dir then stays null as well, which
	 * keeps checkboxes hidden even in selection mode.
	 */
	private String savePath = null;
	private File dir;
	private int thumbSize;
	private PhotoViewHolder holder;

	public ProductPhotoAdapter(ProductPhotoActivity activity) {

		this.activity = activity;
		Boolean isSDPresent = false;
		// 120 dp converted to pixels, used as both the requested width and height of each loaded
		// image.
		thumbSize = (int) this.activity.app.dipToPixels(120);

		isSDPresent = android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (isSDPresent) {

			// Product name and serial are joined with no separator, e.g. name Tea and sn 42 give
			// .../productImages/Tea42.
			savePath = Environment.getExternalStorageDirectory()
					+ "/好赚/productImages/" + activity.product.getProduct_name()
					+ activity.product.getProduct_sn();
		}

		if (savePath != null) {

			dir = new File(savePath);
			// Created when missing, or when a plain file has that name, so that saving has a
			// folder to write into.
			if (!dir.exists() || !dir.isDirectory()) {
				dir.mkdirs();
			}

			// Files already in the folder start out selected, matched by file name; a folder that
			// cannot be made or read lists none.
			File[] files = dir.listFiles();
			if (files != null) {
				for (File f : files) {
					activity.selectedPaths.add(f.getName());
				}
			}
		}
	}

	/**
	 * Indexes the product's photo list directly, so the position must be within getCount.
	 */
	private Photos getPhoto(int position) {
		return activity.product.getPhotos().get(position);
	}

	public final String getSavePath() {

		return this.savePath;
	}

	public final void setSelectionMode(boolean mode) {

		this.selectionMode = mode;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {

		return activity.product.getPhotos().size();
	}

	@Override
	public final Object getItem(int position) {

		return getPhoto(position);
	}

	@Override
	public final long getItemId(int position) {

		// The position doubles as the id, so ids follow list order.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// A recycled view carries the holder set as its tag at the end of an earlier getView call.
		if (convertView == null) {

			this.holder = new PhotoViewHolder();
			convertView = View.inflate(activity.context,
					R.layout.product_photo_item, null);
			this.holder.image = (ImageView) convertView
					.findViewById(R.id.product_photo_item);
			this.holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.selection);
		} else {

			this.holder = (PhotoViewHolder) convertView.getTag();
		}

		Photos p = getPhoto(position);
		String url = null;

		// Prefers the thumbnail URL and falls back to the full photo URL when there is no
		// thumbnail.
		if (p.getPhoto_thumb() == null) {
			url = p.getPhoto_url();
		} else {
			url = p.getPhoto_thumb();
		}
		this.holder.image.setTag(url);
		ImageLoader.getInstance().displayWithCache(url, this.holder.image,
				thumbSize, thumbSize);

		// The old listener is removed before the reset, or unchecking a recycled cell would remove
		// the previous photo's name from the selection.
		this.holder.checkBox.setOnCheckedChangeListener(null);
		this.holder.checkBox.setChecked(false);
		if (selectionMode && dir != null) {

			this.holder.checkBox.setVisibility(View.VISIBLE);
			// The name is the disk-cache file name plus a dot and the subtype the activity
			// derives, e.g. abc and jpeg give abc.jpeg, which is how it can match files already
			// saved in the folder.
			String name = ImageLoader.getInstance().diskCache
					.getCacheFile(url).getName()
					+ "."
					+ ProductPhotoActivity.getMimeSubtype(ImageLoader
							.getInstance().diskCache.getCacheFile(url));
			// This lets the save task turn a selected name back into its URL; only cells drawn in
			// selection mode get an entry.
			activity.photoMap.put(name, url);
			if (activity.selectedPaths.contains(name)) {

				this.holder.checkBox.setChecked(true);
			}

			// The listener is attached after the check is restored, so restoring it does not add
			// the name a second time.
			this.holder.checkBox
					.setOnCheckedChangeListener(new PhotoCheckChangeListener(
							this, name));
		} else {

			this.holder.checkBox.setVisibility(View.GONE);
		}
		// The tag is set on every call, so both fresh and recycled views carry the current holder.
		convertView.setTag(this.holder);

		return convertView;
	}

}
