package com.solnelix.app.shop.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.solnelix.app.shop.R;

/**
 * Sets the filter panel's visibility around a show or hide animation. It also colours the two
 * radios by firstFilterSelected.
 */
final class TabAnimationListener implements Animation.AnimationListener {

	private OrderListFragment fragment;
	private boolean hide;

	TabAnimationListener(OrderListFragment fragment, boolean hide) {
		this.fragment = fragment;
		this.hide = hide;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 隐藏时在动画结束后隐藏筛选面板
		if (hide) {
			// INVISIBLE, not GONE, so the panel keeps its space in the layout.
			fragment.filterPanel.setVisibility(View.INVISIBLE);
		}
		fragment.filterPanel.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	};

	@Override
	public void onAnimationStart(Animation animation) {
		// 显示时在动画开始前显示筛选面板
		if(!hide) {
			// The panel is made visible at the start so the show animation can be seen.
			fragment.filterPanel.setVisibility(View.VISIBLE);
		}
		// HideFilterListener sets firstFilterSelected true and ShowFilterListener sets it false. The
		// selected radio gets the black selector and the other gets gray.
		if (fragment.firstFilterSelected) {
			fragment.firstRadio.setTextColor(fragment
					.getColorStateList(R.color.radio_black_text_selector));
			fragment.secondRadio.setTextColor(fragment
					.getColorStateList(R.color.radio_gray_text_store));
		} else {
			fragment.firstRadio.setTextColor(fragment
					.getColorStateList(R.color.radio_gray_text_store));
			fragment.secondRadio.setTextColor(fragment
					.getColorStateList(R.color.radio_black_text_selector));
		}
	}
}
