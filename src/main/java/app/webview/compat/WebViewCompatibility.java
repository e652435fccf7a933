/*
 * Static helpers for WebView support. One reads the loaded WebView package through reflection, and
 * one wraps a boundary WebView object in an s1.c_2.
 */
package app.webview.compat;

import V0.n_2;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewCompatibility {
    public static final int kind;

    static {
        // The parsed values are discarded, and kind is always 0.
        Uri.parse("*");
        Uri.parse("");
        kind = 0;
    }

    // WebViewFactory is a hidden platform class, so it is reached through reflection.
    public static PackageInfo getWebViewPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A null parameter list looks up the no-argument method, and the null target suits a
        // static method. Every reflection exception goes straight to the caller.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo", (Class<?>[]) null)
                .invoke(null, (Object[]) null);
    }

    public static s1.c_2 createProvider(WebView webView) {
        WebViewProviderBoundaryInterface boundary = n_2.a.createWebView(webView);
        // The boundary object is stored in field b of a new instance built with argument 17.
        s1.c_2 provider = new s1.c_2(17);
        provider.b = boundary;
        return provider;
    }
}
