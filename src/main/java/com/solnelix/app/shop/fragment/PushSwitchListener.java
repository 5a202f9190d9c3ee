/*
 * Saves the push setting under "push" in SettingFragment's preferences and starts or stops the
 * push service to match the switch.
 */
package com.solnelix.app.shop.fragment;

import android.widget.CompoundButton;

import com.baidu.android.pushservice.PushManager;

final class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    
    private SettingFragment fragment;
    
    PushSwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The value is saved with commit before the push service is called, so the stored setting
        // follows the switch in both directions.
        fragment.preferences.edit().putBoolean("push", isChecked).commit();
        if (isChecked) {
          //打开Push开关
            PushManager.startWork(fragment.context, 0,
            "YOUR_PUSH_API_KEY");
        } else {
            PushManager.stopWork(fragment.context);
        }
    }
}
