/*
 * Mutable holder for an app's label, package name and icon.
 */
package app.util.wrapper;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    public String label;
    public String packageName;
    public Drawable icon;
}
