package app.files;

import android.view.View;
import android.view.WindowInsets;

public final class NoTopInsetsListener implements View.OnApplyWindowInsetsListener {

  /**
   * Lets the view apply the insets, then drops the top system window inset
   * and keeps the left, right and bottom ones.
   */
  @Override
  public final WindowInsets onApplyWindowInsets(final View v,
      final WindowInsets insets) {
    final WindowInsets in = v.onApplyWindowInsets(insets);
    // A top of zero means nothing after this listener gets top padding; the left, right and bottom
    // values pass on as the view returned them.
    return in.replaceSystemWindowInsets(in.getSystemWindowInsetLeft(), 0,
        in.getSystemWindowInsetRight(), in.getSystemWindowInsetBottom());
  }
}
