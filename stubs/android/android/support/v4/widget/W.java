// Stand-in for the support library's obfuscated refresh listener W: SwipeRefreshLayout's listener under its short name.
package android.support.v4.widget;

public interface W extends SwipeRefreshLayout.OnRefreshListener {
	void a();

	@Override
	default void onRefresh() {
		a();
	}
}
