/*
 * Shows IntroStepActivity's next button only on the last pager page, judged against the length of
 * its pageIds array, and hides it on every other page.
 */
package com.solnelix.app.shop;

import android.support.v4.view.ViewPager;
import android.view.View;

final class IntroPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private IntroStepActivity activity;

    IntroPageChangeListener(final IntroStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        if (position == activity.pageIds.length - 1)
            activity.nextButton.setVisibility(View.VISIBLE);
        else
            activity.nextButton.setVisibility(View.INVISIBLE);
        super.onPageSelected(position);
    }

}
