/*
 * A FrameLayout with no behavior of its own, offering only the context-and-attributes constructor
 * that XML layout inflation calls.
 */
package com.bramerel.gallery.secret.album.video.status.maker.videoeditor.effetcs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MovieWrapperView
    extends FrameLayout {

  public MovieWrapperView(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
  }
}
