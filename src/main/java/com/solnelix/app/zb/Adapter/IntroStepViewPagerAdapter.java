/*
 * Pager adapter that shows one drawable per page from an array of resource ids, inflating each
 * page's view when the pager asks for it and removing it when the pager drops it.
 */
package com.solnelix.app.zb.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnelix.app.shop.R;

public class IntroStepViewPagerAdapter extends PagerAdapter {
	private int[] images = null;

	private Context context;

	public IntroStepViewPagerAdapter(Context context, int[] images) {
		this.context = context;

		this.images = images;
	}

	@Override
	public final int getCount() {
		// A null array gives zero pages.
		return images == null ? 0 : images.length;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, final int position) {
		View view = View.inflate(this.context, R.layout.intro_step_item,
				null);

		ImageView imageView = (ImageView) view
				.findViewById(R.id.intro_step_image);

		imageView.setImageResource(images[position]);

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
