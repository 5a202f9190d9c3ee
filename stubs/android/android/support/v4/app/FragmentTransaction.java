// Stand-in for the support library's FragmentTransaction (obfuscated names), handing the work on to android.app.FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {
	private final android.app.FragmentTransaction transaction;
	private final int container;

	FragmentTransaction(android.app.FragmentTransaction transaction, int container) {
		this.transaction = transaction;
		this.container = container;
	}

	/** replace the main container's fragment */
	public FragmentTransaction a(Fragment fragment) {
		transaction.replace(container, fragment);
		return this;
	}

	/** addToBackStack */
	public FragmentTransaction a(String name) {
		transaction.addToBackStack(name);
		return this;
	}

	/** commit */
	public int a() {
		return transaction.commit();
	}

	/** commitAllowingStateLoss */
	public int b() {
		return transaction.commitAllowingStateLoss();
	}
}
