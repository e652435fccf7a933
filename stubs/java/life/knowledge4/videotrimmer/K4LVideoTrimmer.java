/*
 * Stand-in for K4LVideoTrimmer of the k4l-video-trimmer library (life.knowledge4.videotrimmer),
 * which the registry does not serve: the trimmer view with its video view (d), play icon (e),
 * progress handler (M), restart flag (L) and start position (I), the members the app's tap
 * handler reads. The app never builds one.
 */
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class K4LVideoTrimmer extends FrameLayout {
    public VideoView d;
    public View e;
    public Handler M = new Handler(Looper.getMainLooper());
    public boolean L;
    public int I;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        d = new VideoView(context);
        e = new ImageView(context);
        addView(d);
        addView(e);
    }
}
