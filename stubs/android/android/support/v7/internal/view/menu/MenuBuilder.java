// Stand-in for the support library's MenuBuilder (obfuscated names), on the framework's internal MenuBuilder.
package android.support.v7.internal.view.menu;

import android.content.Context;
import android.view.MenuItem;

public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
	public MenuBuilder(Context context) {
		super(context);
	}

	/** setDefaultShowAsAction(SHOW_AS_ACTION_IF_ROOM) */
	public MenuBuilder a() {
		setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return this;
	}

	/** setCallback */
	public void a(final h callback) {
		setCallback(new Callback() {
			@Override
			public boolean onMenuItemSelected(com.android.internal.view.menu.MenuBuilder menu, MenuItem item) {
				return callback.a(MenuBuilder.this, item);
			}

			@Override
			public void onMenuModeChange(com.android.internal.view.menu.MenuBuilder menu) {
				callback.a(MenuBuilder.this);
			}
		});
	}

	/** stopDispatchingItemsChanged */
	public void g() {
		stopDispatchingItemsChanged();
	}

	/** startDispatchingItemsChanged */
	public void h() {
		startDispatchingItemsChanged();
	}
}
