/*
 * Stand-in for androidx.webkit's WebViewGlueCommunicator factory holder (androidx.webkit, not on this build's
 * class path), under the short name the app's WebView compatibility code gives it: the factory of the installed
 * WebView APK. No WebView APK that speaks the support library is installed here, so, as androidx.webkit does for
 * such an APK, every call but the feature list throws UnsupportedOperationException.
 */
package V0;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import webkit.WebViewFactoryBridge;

public final class n_2 {
    private static final String UNSUPPORTED =
            "This method is not supported by the current version of the framework and the current WebView APK";

    public static final WebViewFactoryBridge a = new WebViewFactoryBridge() {
        @Override
        public WebViewProviderBoundaryInterface createWebView(WebView webView) {
            throw new UnsupportedOperationException(UNSUPPORTED);
        }

        @Override
        public DropDataContentProviderBoundaryInterface getDropDataProvider() {
            throw new UnsupportedOperationException(UNSUPPORTED);
        }

        @Override
        public StaticsBoundaryInterface getStatics() {
            throw new UnsupportedOperationException(UNSUPPORTED);
        }

        @Override
        public String[] getSupportedFeatures() {
            return new String[0];
        }
    };

    private n_2() {
    }
}
