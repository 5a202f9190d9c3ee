// Stand-in for the support library's AppCompatActivity: an android.app.Activity with the support-named managers.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {
	private a actionBar;

	public FragmentManager getSupportFragmentManager() {
		return new FragmentManager(getFragmentManager(), this);
	}

	public a getSupportActionBar() {
		if (actionBar == null && getActionBar() != null) {
			actionBar = new a(getActionBar());
		}
		return actionBar;
	}
}
