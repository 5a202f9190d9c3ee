/*
 * Second step of the order flow, where the receiver details are entered. The form is inflated once
 * and reused across onCreateView calls, and ShipInfoSubmitListener handles the submit button.
 * onResume re-selects the submit tab, and loadData does nothing.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.solnelix.app.shop.R;

/**
 * Shipping step: collects receiver details for the order. The Bundle from the previous step is
 * stored in arguments when onCreate(Bundle) runs.
 */
public class OrderSubmitStepShipFragment extends BaseFragment {

    /**
     * Read in onCreate, which runs before onCreateView, so it is already set when the submit
     * listener is created.
     */
    Bundle arguments;

    @Override
    protected final void loadData() {

    }

    private View rootView;
    EditText receiverNameEdit;
    EditText receiverPhoneEdit;
    EditText postcodeEdit;
    EditText addressEdit;
    EditText remarkEdit;
    private Button submitButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle("提交订单");
        // A reused view is detached from its old parent before being returned; a view can have
        // only one parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_order_step_info, null, false);
            receiverNameEdit = (EditText) rootView.findViewById(R.id.ship_name);
            receiverPhoneEdit = (EditText) rootView.findViewById(R.id.ship_mobile);
            postcodeEdit = (EditText) rootView.findViewById(R.id.ship_postcode);
            addressEdit = (EditText) rootView.findViewById(R.id.address);
            remarkEdit = (EditText) rootView.findViewById(R.id.order_note);
            submitButton = (Button) rootView.findViewById(R.id.ship_submit);
            submitButton.setOnClickListener(new ShipInfoSubmitListener(this));
        }
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
    }

    @Override
    public final void onResume() {
        super.onResume();
        checkTab(R.id.submit_radio);
    }

}
