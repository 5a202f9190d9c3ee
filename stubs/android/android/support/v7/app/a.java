// Stand-in for the support library's obfuscated action bar type a: the same as ActionBar.
package android.support.v7.app;

public class a extends ActionBar {
	a(android.app.ActionBar bar) {
		super(bar);
	}
}
