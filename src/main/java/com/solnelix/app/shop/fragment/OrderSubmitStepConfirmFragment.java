/*
 * Deprecated confirmation screen that only sets the title and shows its layout. The layout is
 * inflated once and reused on later onCreateView calls, and loadData does nothing.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnelix.app.shop.R;

@Deprecated
public class OrderSubmitStepConfirmFragment extends BaseFragment {

    @Override
    protected final void loadData() {

    }

    private View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setTitle("提交订单");
        if(rootView==null){
            rootView = inflater.inflate(R.layout.fragment_order_step_info_confirm, null, false);
        }
        // The reused view is detached first, because a view that still has a parent cannot be
        // attached to a new container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
