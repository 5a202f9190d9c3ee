/*
 * Validates the submit fragment's order form. When every check passes, it opens the confirmation
 * activity with the depot, the product, the shipping details and the price strings last stored by
 * PriceCallback. Each failed check shows one toast and stops, so a tap produces at most one
 * message.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solnelix.app.shop.VirtualDepotSubmitStepConfirmActivity;

final class SubmitOrderClickListener implements View.OnClickListener {
	private VirtualDepotSubmitFragment submitFragment ;
	SubmitOrderClickListener(VirtualDepotSubmitFragment virtualDepotSubmitFragment){
		submitFragment = virtualDepotSubmitFragment ;
	}
	public void onClick(View v) { 
		// Every input is trimmed, so a field holding only spaces counts as empty.
		String quantity = submitFragment.quantityEdit.getText().toString().trim() ;
		String consignee = submitFragment.consigneeEdit.getText().toString().trim() ;
		String mobile = submitFragment.mobileEdit.getText().toString().trim() ;
		String address = submitFragment.addressEdit.getText().toString().trim() ;
		String postcode = submitFragment.postcodeEdit.getText().toString().trim() ;
		String note = submitFragment.noteEdit.getText().toString().trim() ;
		// Checks stop at the first failure with a toast: quantity above zero, name and address present,
		// mobile at least 8 chars, postcode at least 6 chars.
		if (TextUtils.isEmpty(quantity) || (Integer. valueOf(quantity).intValue())<=0) {
				submitFragment.showToast("最少要有一件商品") ;
				return ;
		}
		if (consignee.length()==0) {
			submitFragment.showToast("请输入客户姓名！");
			return ;
		}
		if (address.length()==0) {
			submitFragment.showToast("请输入收货地址！");
			return ;
		}
		if(mobile.length() == 0 || mobile.length() < 8){
			submitFragment.showToast("请检查客户电话！") ;
			return ;
		}
		if(postcode.length() == 0 || postcode.length() < 6){
			submitFragment.showToast("请检查邮编！") ;
			return ;
		}
		
		// Stock is checked last, against the depot's remaining count; for example, a quantity of 5
		// with 3 remaining shows the out-of-stock toast.
		if((Integer. valueOf(quantity).intValue())>submitFragment.depot.getRemain()){
				submitFragment.showToast("库存不够啦") ;
				return ;
			}
		
		// The price extras are read from the fragment fields at tap time, and those fields change
		// only when a PriceCallback result arrives.
		Intent intent = new Intent(submitFragment.context, VirtualDepotSubmitStepConfirmActivity.class) ;
		intent.putExtra("mVirtualDepot", submitFragment.depot) ;
		intent .putExtra("quantity", quantity) ;
		intent.putExtra("ship_name", consignee) ;
		intent.putExtra("ship_mobile", mobile) ;
		intent.putExtra("ship_address",address) ;
		intent.putExtra("ship_postcode", postcode) ;
		intent.putExtra("ship_note", note) ;
		intent.putExtra("baseprice", submitFragment.freightText) ;
		intent.putExtra("balance", submitFragment.amountText) ;
		intent.putExtra("ship_fee", submitFragment.balanceText) ;
		intent.putExtra("product", submitFragment.product) ;
		intent.putExtra("amount", submitFragment.priceText) ;
				submitFragment.startActivity(intent) ;
					
		}
		
	}
