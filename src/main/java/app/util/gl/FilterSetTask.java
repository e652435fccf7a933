package app.util.gl;

import android.graphics.Bitmap;
import android.util.LongSparseArray;

import com.bramerel.gallery.secret.album.video.status.maker.videoeditor.trimmer.view.TimeLineView;

/**
 * A merged task, told apart by kind. Kind 23 hands the frames FrameExtractTask took to the
 * trimmer's timeline and redraws it (posted on the main thread).
 */
public final class FilterSetTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;
    public final boolean flag;

    public FilterSetTask(Object target, int kind, Object value, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        TimeLineView timeLineView = (TimeLineView) target;
        timeLineView.setFrames((LongSparseArray<Bitmap>) value);
        timeLineView.invalidate();
    }
}
