// Stand-in for the support library's SwipeRefreshLayout (obfuscated names): pulling its content down past the top refreshes.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
	private OnRefreshListener listener;
	private boolean refreshing;
	private float downY;

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	/** setColorSchemeResources: the stand-in shows no spinner */
	public void a(int... colorResIds) {
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			return false;
		}
		View content = getChildCount() > 0 ? getChildAt(0) : null;
		return isEnabled() && !refreshing && ev.getAction() == MotionEvent.ACTION_MOVE
				&& ev.getY() - downY > getHeight() / 8f && (content == null || !content.canScrollVertically(-1));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP && isEnabled() && !refreshing && ev.getY() - downY > getHeight() / 8f) {
			refreshing = true;
			if (listener != null) {
				listener.onRefresh();
			}
		}
		return true;
	}

	public interface OnRefreshListener {
		void onRefresh();
	}
}
