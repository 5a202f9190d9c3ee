// Stand-in for the support library's obfuscated transaction type D: the same as FragmentTransaction.
package android.support.v4.app;

public class D extends FragmentTransaction {
	D(android.app.FragmentTransaction transaction, int container) {
		super(transaction, container);
	}
}
