/*
 * Opens the order form for a tapped depot. It replaces the main frame with a
 * VirtualDepotSubmitFragment that receives the depot as its argument, and adds the change to the
 * back stack.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.VirtualDepot;

final class VirtualDepotItemClickListener implements AdapterView.OnItemClickListener {
	private VirtualDepotFragment depotFragment ;
	VirtualDepotItemClickListener(VirtualDepotFragment virtualDepotFragment){
		this.depotFragment = virtualDepotFragment ;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The depot is taken from the list's own adapter at the tapped position.
		VirtualDepot depot = (VirtualDepot)parent.getAdapter().getItem(position) ;
		// A depot with no stock left only shows a toast, so the order form never opens for it.
		if(depot.getRemain() <= 0){
			depotFragment.showToast("没有库存了") ;
			return ;
		}
		FragmentTransaction ft = depotFragment.fragmentManager.beginTransaction() ;
		VirtualDepotSubmitFragment fragment = new VirtualDepotSubmitFragment() ;
		Bundle args = new Bundle() ;
		args.putSerializable("virtual_depot", depot);
		fragment.setArguments(args) ;
		ft.replace(R.id.main_frame, fragment) ;
		ft.addToBackStack("main") ;
		ft.commit() ;
	}
}
