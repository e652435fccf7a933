/*
 * Stand-in for androidx.webkit's WebViewProviderAdapter (androidx.webkit, not on this build's class path), under
 * the short name the app's WebView compatibility code gives it: the WebView's boundary interface, in field b.
 */
package s1;

public final class c_2 {
    public final int a;
    public Object b;

    public c_2(int kind) {
        a = kind;
    }
}
