/*
 * Stand-in for the WebView support-library boundary interface of the same name (androidx.webkit, not on this
 * build's class path). Only what the app names.
 */
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
