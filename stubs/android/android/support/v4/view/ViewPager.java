// Stand-in for the support library's ViewPager (obfuscated names): shows one page at a time, a fling turns the page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
	private PagerAdapter adapter;
	private int current;
	private Object page;
	private OnPageChangeListener listener;
	private final GestureDetector detector;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (Math.abs(velocityX) <= Math.abs(velocityY)) {
					return false;
				}
				a(current + (velocityX < 0 ? 1 : -1));
				return true;
			}
		});
	}

	public void setAdapter(PagerAdapter adapter) {
		if (page != null) {
			this.adapter.a(this, page);
			page = null;
		}
		this.adapter = adapter;
		current = 0;
		if (adapter != null && adapter.getCount() > 0) {
			page = adapter.instantiateItem(this, 0);
		}
	}

	public PagerAdapter getAdapter() {
		return adapter;
	}

	/** setOnPageChangeListener */
	public void a(OnPageChangeListener listener) {
		this.listener = listener;
	}

	/** setCurrentItem */
	public void a(int item) {
		if (adapter == null || item < 0 || item >= adapter.getCount() || item == current) {
			return;
		}
		adapter.a(this, page);
		current = item;
		page = adapter.instantiateItem(this, item);
		if (listener != null) {
			listener.onPageSelected(item);
		}
	}

	public int getCurrentItem() {
		return current;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		detector.onTouchEvent(ev);
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return detector.onTouchEvent(ev);
	}

	public interface OnPageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		void onPageScrollStateChanged(int state);
	}

	public static class SimpleOnPageChangeListener implements OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
}
