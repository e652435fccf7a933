/*
 * Stand-in for the WebView support-library boundary interface of the same name (androidx.webkit, not on this
 * build's class path): what the WebView APK's support factory hands out, as invocation handlers.
 */
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);

    InvocationHandler getDropDataProvider();

    InvocationHandler getStatics();

    String[] getSupportedFeatures();
}
