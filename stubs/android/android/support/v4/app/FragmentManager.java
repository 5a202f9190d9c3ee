// Stand-in for the support library's FragmentManager (obfuscated names), handing the work on to android.app.FragmentManager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentManager {
	private final android.app.FragmentManager manager;
	private final Activity activity;

	public FragmentManager(android.app.FragmentManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	/** beginTransaction; fragments go into the activity's main_frame container */
	public D a() {
		int container = activity.getResources().getIdentifier("main_frame", "id", activity.getPackageName());
		return new D(manager.beginTransaction(), container);
	}
}
