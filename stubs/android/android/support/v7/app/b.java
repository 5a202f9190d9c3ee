// Stand-in for the support library's obfuscated ActionBar.LayoutParams b: fills the bar.
package android.support.v7.app;

import android.view.ViewGroup;

public class b extends android.app.ActionBar.LayoutParams {
	public b(byte unused) {
		super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
