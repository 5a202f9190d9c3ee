// Stand-in for the support library's obfuscated SupportMenuInflater e.
package android.support.v7.internal.view;

import android.content.Context;
import android.view.MenuInflater;

public class e extends MenuInflater {
	public e(Context context) {
		super(context);
	}
}
