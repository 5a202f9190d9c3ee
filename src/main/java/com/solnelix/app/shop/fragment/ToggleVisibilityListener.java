/*
 * Hides the submit_distributor view while the button is checked and shows it when unchecked. GONE
 * also removes the view's space from the layout, unlike INVISIBLE.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.solnelix.app.shop.R;

final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    private OrderSubmitFragment fragment;

    ToggleVisibilityListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.rootView.findViewById(R.id.submit_distributor).setVisibility(View.GONE);
        } else {
            fragment.rootView.findViewById(R.id.submit_distributor).setVisibility(View.VISIBLE);
        }
    }
}
