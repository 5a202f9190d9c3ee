// Stand-in for the support library's ActionBar (obfuscated names), handing the work on to android.app.ActionBar.
package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ActionBar {
	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	/** setDisplayShowCustomEnabled */
	public void a(boolean enabled) {
		bar.setDisplayShowCustomEnabled(enabled);
	}

	/** setDisplayShowTitleEnabled(false) */
	public void c() {
		bar.setDisplayShowTitleEnabled(false);
	}

	/** setDisplayHomeAsUpEnabled(true) */
	public void a() {
		bar.setDisplayHomeAsUpEnabled(true);
	}

	/** setHomeButtonEnabled(true) */
	public void b() {
		bar.setHomeButtonEnabled(true);
	}

	/** setDisplayShowHomeEnabled(true) */
	public void d() {
		bar.setDisplayShowHomeEnabled(true);
	}

	/** setCustomView */
	public void a(View view, b params) {
		bar.setCustomView(view, params);
	}

	/** setHomeAsUpIndicator */
	public void b(int resId) {
		bar.setHomeAsUpIndicator(resId);
	}

	/** setBackgroundDrawable */
	public void a(Drawable drawable) {
		bar.setBackgroundDrawable(drawable);
	}

	/** show */
	public void f() {
		bar.show();
	}

	/** hide */
	public void g() {
		bar.hide();
	}
}
