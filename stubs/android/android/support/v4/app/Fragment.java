// Stand-in for the support library's Fragment (obfuscated names), handing the work on to android.app.Fragment.
package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a(savedInstanceState);
	}

	/** onCreate */
	public void a(Bundle savedInstanceState) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return onCreateView(inflater, container);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return a(inflater, container);
	}

	public View a(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	@Override
	public void onStart() {
		super.onStart();
		b();
	}

	/** onStart */
	public void b() {
	}

	@Override
	public void onResume() {
		super.onResume();
		m();
	}

	/** onResume */
	public void m() {
	}

	@Override
	public void onPause() {
		super.onPause();
		n();
	}

	/** onPause */
	public void n() {
	}

	@Override
	public void onStop() {
		super.onStop();
		o();
	}

	/** onStop */
	public void o() {
	}

	@Override
	public void onDetach() {
		super.onDetach();
		a();
	}

	/** onDetach */
	public void a() {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return a(item);
	}

	public boolean a(MenuItem item) {
		return false;
	}

	public final void e(Bundle args) {
		setArguments(args);
	}

	public final android.app.Activity f() {
		return getActivity();
	}

	public final FragmentManager h() {
		return new FragmentManager(getFragmentManager(), getActivity());
	}

	public final void k() {
		setHasOptionsMenu(true);
	}

	public final String a(int resId) {
		return getString(resId);
	}

	public final void a(Intent intent) {
		startActivity(intent);
	}

	public final void a(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}
}
