// Stand-in for the support library's PagerAdapter (obfuscated names): the pages a ViewPager shows.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
	public abstract int getCount();

	public abstract Object instantiateItem(ViewGroup container, int position);

	/** destroyItem */
	public abstract void a(ViewGroup container, Object object);

	public abstract boolean isViewFromObject(View view, Object object);
}
