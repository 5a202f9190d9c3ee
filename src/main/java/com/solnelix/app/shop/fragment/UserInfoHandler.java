/*
 * Redraws the user center header from fragment.userInfo for any message, whatever its what value.
 * It sets the name with a gender suffix, the balance and profit with a yuan sign, the mobile
 * number, and the license layout's visibility.
 */
package com.solnelix.app.shop.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class UserInfoHandler extends Handler {
    private UserCenterFragment fragment;

    UserInfoHandler(UserCenterFragment userCenterFragment) {
        super();
        fragment = userCenterFragment;

    }

    @Override
    public final void handleMessage(Message msg) {
        String gender = "";
        // Gender "1" and "2" pick different suffixes, and any other value leaves the suffix empty.
        // The gender must be non-null here.
        if (fragment.userInfo.getGender().equals("1")) {
            gender = "先生";
        } else if (fragment.userInfo.getGender().equals("2")) {
            gender = "女士";
        }

        fragment.nameView.setText(fragment.userInfo.getName() + "\t" + gender);
        fragment.balanceView.setText("￥" + fragment.userInfo.getBalance());
        fragment.profitView.setText("￥" + fragment.userInfo.getCurrent_profit());
        fragment.mobileView.setText(fragment.userInfo.getMobile());

        // INVISIBLE keeps the license layout's space, so the rows below do not shift when the
        // count is 0 or less.
        if (fragment.userInfo.getLicense_count() <= 0) {
            fragment.productLicenseLayout.setVisibility(View.INVISIBLE);
        } else {
            fragment.productLicenseLayout.setVisibility(View.VISIBLE);
        }
    }
}
