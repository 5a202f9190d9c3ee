// Stand-in for the support library's WindowDecorActionBar, as the owner of ActionModeImpl: the fields and members
// it uses. The library's own WindowDecorActionBar keeps its action mode under its own ActionModeImpl type.
package android.support.v7.internal.a;

import android.content.Context;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.ActionBarContextView;
import android.support.v7.widget.ActionBarOverlayLayout;
import android.support.v7.widget.DecorToolbar;
import android.view.View;

public class WindowDecorActionBar {
	public Context mContext;
	public ActionBarContextView mContextView;
	public DecorToolbar mDecorToolbar;
	public ActionBarOverlayLayout mOverlayLayout;
	public ActionModeImpl mActionMode;
	public ActionMode mDeferredDestroyActionMode;
	public ActionMode.Callback mDeferredModeDestroyCallback;
	public boolean mHideOnContentScroll;
	public boolean mHiddenByApp;
	public boolean mHiddenBySystem;

	public static boolean checkShowingFlags(boolean hiddenByApp, boolean hiddenBySystem) {
		return !hiddenByApp && !hiddenBySystem;
	}

	/**
	 * Only flips the context view's visibility; the library's animateToMode also shows or hides
	 * the bar and animates the toolbar.
	 */
	public void animateToMode(boolean toActionMode) {
		mContextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
	}
}
