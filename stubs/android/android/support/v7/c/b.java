// Stand-in for the support library's obfuscated ActionMode.Callback b.
package android.support.v7.c;

import android.view.Menu;
import android.view.MenuItem;

public interface b {
	boolean a(a mode, Menu menu);

	boolean a(a mode, MenuItem item);

	boolean b(a mode, Menu menu);

	void a(a mode);
}
