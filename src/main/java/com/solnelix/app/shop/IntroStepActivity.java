package com.solnelix.app.shop;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.solnelix.app.zb.Adapter.IntroStepViewPagerAdapter;
import com.solnelix.app.zb.view.IndicatorView;

/**
 * Intro pager whose pages are defined by an integer-array resource. onCreate reads the page ids
 * and builds the pager adapter from them. It then attaches the indicator to the ViewPager and
 * registers IntroPageChangeListener on the indicator.
 */
public class IntroStepActivity extends BaseActivity
{
	/**
	 * Holds the value of R.array.intro_step_pages. It stays null until onCreate runs.
	 */
	int[] pageIds = null;
	
	/**
	 * Package-private, so other classes in this package, such as the page-change listener, can
	 * reach the button. No click listener is attached to it here.
	 */
	Button nextButton;
	
	private IntroStepViewPagerAdapter pagerAdapter;
	
	private ViewPager viewPager;
	
	private IndicatorView indicator;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro_step_activity);
		
		this.viewPager = ((ViewPager)findViewById(R.id.intro_step_view_pager));
		this.indicator = ((IndicatorView)findViewById(R.id.intro_step_indicator));
		this.nextButton = ((Button)findViewById(R.id.intro_step_next_button));
		this.pageIds = getResources().getIntArray(R.array.intro_step_pages);
		this.pagerAdapter = new IntroStepViewPagerAdapter(this.context, this.pageIds);
		this.viewPager.setAdapter(this.pagerAdapter);
		// The adapter must be set before the indicator takes the pager, because the indicator is
		// bound to a pager that already has pages.
		this.indicator.setViewPager(this.viewPager);
		// Page changes are observed through the indicator and not set directly on the ViewPager.
		this.indicator.setOnPageChangeListener(new IntroPageChangeListener(this));
	}
}
