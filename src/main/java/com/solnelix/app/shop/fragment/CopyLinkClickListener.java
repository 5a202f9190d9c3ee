/*
 * Copies the page URL of PromoteToolFragment's current promote to the clipboard and confirms with
 * a toast.
 */
package com.solnelix.app.shop.fragment;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

final class CopyLinkClickListener implements View.OnClickListener {
    private PromoteToolFragment fragment;
    CopyLinkClickListener(PromoteToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // promote is assigned by PromoteResponseHandler after a successful reply; while it is null
        // a tap does nothing.
        if (fragment.promote != null) {
            ClipboardManager clipboardManager = (ClipboardManager) fragment.context.
                    getSystemService(Context.CLIPBOARD_SERVICE);
            // Uses the older android.text.ClipboardManager, whose setText takes plain text.
            clipboardManager.setText(fragment.promote.getPage_url());
            
            fragment.showToast("链接复制成功");
        }
    }
}
