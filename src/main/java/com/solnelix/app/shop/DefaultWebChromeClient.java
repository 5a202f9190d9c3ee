/*
 * Adds nothing: every WebChromeClient callback keeps its default behavior.
 */
package com.solnelix.app.shop;

import android.webkit.WebChromeClient;

final class DefaultWebChromeClient extends WebChromeClient {
}
