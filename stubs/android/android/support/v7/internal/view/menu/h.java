// Stand-in for the support library's obfuscated MenuBuilder.Callback h.
package android.support.v7.internal.view.menu;

import android.view.MenuItem;

public interface h {
	boolean a(MenuBuilder menu, MenuItem item);

	void a(MenuBuilder menu);
}
