// Stand-in for the support library's obfuscated WindowDecorActionBar i (only the fields and members m uses).
package android.support.v7.internal.a;

import android.content.Context;
import android.view.View;

public class i {
	public Context f;
	public ContextView k;
	public DecorToolbar j;
	public OverlayLayout h;
	public android.support.v7.c.a a_3;
	public android.support.v7.c.a b;
	public android.support.v7.c.b c;
	public boolean d;
	public boolean s;
	public boolean t;

	/** checkShowingFlags */
	public static boolean access$700(boolean hiddenByApp, boolean hiddenBySystem) {
		return !hiddenByApp && !hiddenBySystem;
	}

	/** animateToMode */
	public void f(boolean toActionMode) {
		k.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
	}

	/** the action mode's bar */
	public static class ContextView extends View {
		private CharSequence title;
		private CharSequence subtitle;
		private boolean titleOptional;

		public ContextView(Context context) {
			super(context);
		}

		/** closeMode */
		public void a() {
			setVisibility(GONE);
		}

		/** setCustomView */
		public void d(View view) {
		}

		public void a(CharSequence title) {
			this.title = title;
		}

		public void b(CharSequence subtitle) {
			this.subtitle = subtitle;
		}

		public void a(boolean titleOptional) {
			this.titleOptional = titleOptional;
		}

		/** killMode */
		public void d() {
			setVisibility(GONE);
		}

		public CharSequence b() {
			return title;
		}

		public CharSequence c() {
			return subtitle;
		}

		public boolean f() {
			return titleOptional;
		}
	}

	public interface DecorToolbar {
		View a();
	}

	public interface OverlayLayout {
		void a(boolean hideOnContentScroll);
	}
}
