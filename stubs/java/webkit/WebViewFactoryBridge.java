/*
 * Stand-in for androidx.webkit's WebViewProviderFactory (androidx.webkit.internal, not on this build's class
 * path): the support-library side of the WebView APK's factory.
 */
package webkit;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewFactoryBridge {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    DropDataContentProviderBoundaryInterface getDropDataProvider();

    StaticsBoundaryInterface getStatics();

    String[] getSupportedFeatures();
}
