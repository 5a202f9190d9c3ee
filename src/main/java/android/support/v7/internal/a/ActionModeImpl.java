/*
 * Runs an action mode for the owning WindowDecorActionBar. Title, subtitle and custom view go to
 * the owner's context view, and selections and mode changes from the private MenuBuilder go to the
 * ActionMode.Callback. The callback's create and prepare calls run while the menu's item-change
 * dispatch is paused, so a batch of menu edits is handled once afterward. Only the mode stored in
 * owner.mActionMode may invalidate or finish. finish clears that field and the callback, and later
 * menu events then do nothing.
 */
package android.support.v7.internal.a;

import android.content.Context;
import android.support.v7.view.ActionMode;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionMode
        implements MenuBuilder.Callback {
    private final Context context;
    private final MenuBuilder menu;
    /**
     * Held weakly so this mode does not keep the custom view alive. getCustomView returns null
     * before setCustomView is called or once the view has been collected.
     */
    private WeakReference<View> customView;
    private ActionMode.Callback callback;
    private WindowDecorActionBar owner;

    public ActionModeImpl(WindowDecorActionBar owner, Context context, ActionMode.Callback callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        // Items default to showing as actions when there is room. Making this object the menu
        // callback sends selections to onMenuItemSelected and mode changes to onMenuModeChange.
        this.menu = new MenuBuilder(context).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.menu.setCallback(this);
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.context);
    }

    @Override
    public final void setTitle(int resId) {
        // The resource id is resolved with the owner's context, and the text then goes through the
        // CharSequence overload.
        setTitle(this.owner.mContext.getResources().getString(resId));
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Does nothing once finish has set the callback to null.
        if (this.callback != null) {
            invalidate();
            this.owner.mContextView.closeMode();
        }
    }

    @Override
    public final void setCustomView(View view) {
        this.owner.mContextView.setCustomView(view);
        this.customView = new WeakReference<>(view);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.owner.mContextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        this.owner.mContextView.setTitleOptional(titleOptional);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        if (this.callback != null) {
            return this.callback.onActionItemClicked(this, item);
        }
        return false;
    }

    @Override
    public final Menu getMenu() {
        return this.menu;
    }

    @Override
    public final void setSubtitle(int resId) {
        setSubtitle(this.owner.mContext.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.owner.mContextView.setTitle(title);
    }

    @Override
    public final void finish() {
        // A stale mode, or a second call to finish, returns here without touching the owner.
        if (this.owner.mActionMode != this) {
            return;
        }
        // When checkShowingFlags returns false for the owner's hide flags, the destroy call is
        // stored on the owner to be made later instead of now.
        if (!WindowDecorActionBar.checkShowingFlags(this.owner.mHiddenByApp, this.owner.mHiddenBySystem)) {
            this.owner.mDeferredDestroyActionMode = this;
            this.owner.mDeferredModeDestroyCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        // Cleared before the owner is updated, so later menu events from this mode reach no
        // callback.
        this.callback = null;
        this.owner.animateToMode(false);
        this.owner.mContextView.killMode();
        this.owner.mDecorToolbar.getViewGroup().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        this.owner.mOverlayLayout.setHideOnContentScrollEnabled(this.owner.mHideOnContentScroll);
        this.owner.mActionMode = null;
    }

    @Override
    public final void invalidate() {
        if (this.owner.mActionMode != this) {
            return;
        }
        this.menu.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareActionMode(this, this.menu);
            // The finally block restarts item-change dispatch even when onPrepareActionMode
            // throws, so the menu is not left paused.
            return;
        } finally {
            this.menu.startDispatchingItemsChanged();
        }
    }

    /**
     * Unlike invalidate, this does not check owner.mActionMode. The result is whatever
     * onCreateActionMode returns.
     */
    public final boolean dispatchOnCreate() {
        this.menu.stopDispatchingItemsChanged();
        try {
            return this.callback.onCreateActionMode(this, this.menu);
        } finally {
            this.menu.startDispatchingItemsChanged();
        }
    }

    @Override
    public final CharSequence getTitle() {
        return this.owner.mContextView.getTitle();
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.owner.mContextView.getSubtitle();
    }

    @Override
    public final boolean isTitleOptional() {
        return this.owner.mContextView.isTitleOptional();
    }

    @Override
    public final View getCustomView() {
        if (this.customView != null) {
            return this.customView.get();
        }
        return null;
    }
}
