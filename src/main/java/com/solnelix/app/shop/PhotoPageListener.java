/*
 * Keeps the photo viewer's currentIndex in step with the pager and shows the page in the title as
 * a one-based "n/total".
 */
package com.solnelix.app.shop;

import android.support.v4.view.ViewPager;

final class PhotoPageListener extends ViewPager.SimpleOnPageChangeListener {

	private PhotoViewPagerActivity activity;

	PhotoPageListener(PhotoViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		activity.currentIndex = position;
		// For example, position 0 of 5 photos shows "1/5".
		activity.changeTitle((position + 1) + "/" + activity.photos.size());
		super.onPageSelected(position);
	}
}
