package app.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.OverScroller;

import androidx.work.impl.foreground.SystemForegroundService;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.picker.widget.TouchImageView;

import scroll.ScrollerHolder;

import activity.ActivityHolder;
import androidx.browser.customtabs.CustomTabsCallback;

import touch.TouchState;

/**
 * Runnable with three modes: 0 starts a foreground service, 1 forwards an activity resize,
 * 2 drives a fling animation on a {@link TouchImageView}.
 */
public final class DeferredTask implements Runnable {

    public final int mode;
    public final Object target;
    public int firstArg;
    public int secondArg;
    public Object payload;

    public DeferredTask(SystemForegroundService service, int id, Notification notification, int foregroundServiceType) {

        mode = 0;
        target = service;
        firstArg = id;
        payload = notification;
        secondArg = foregroundServiceType;
    }

    public DeferredTask(TouchImageView imageView, int velocityX, int velocityY) {

        mode = 2;
        target = imageView;

        imageView.setState(TouchState.FLING);

        Context context = imageView.context;

        ScrollerHolder scrollerHolder = new ScrollerHolder();
        scrollerHolder.scroller = new OverScroller(context);
        payload = scrollerHolder;

        imageView.matrix.getValues(imageView.matrixValues);

        float[] values = imageView.matrixValues;
        int startX = (int) values[2];
        int startY = (int) values[5];
        int minX;
        int maxX;

        if (imageView.getImageWidth() > (float) imageView.viewWidth) {

            minX = imageView.viewWidth - (int) imageView.getImageWidth();
            maxX = 0;
        } else {

            minX = startX;
            maxX = startX;
        }

        int minY;
        int maxY;

        if (imageView.getImageHeight() > (float) imageView.viewHeight) {

            minY = imageView.viewHeight - (int) imageView.getImageHeight();
            maxY = 0;
        } else {

            minY = startY;
            maxY = startY;
        }

        ((OverScroller) ((ScrollerHolder) payload).scroller).fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);

        firstArg = startX;
        secondArg = startY;
    }

    public DeferredTask(ActivityHolder holder, int width, int height, Bundle bundle) {

        this.mode = 1;
        this.target = holder;
        firstArg = width;
        secondArg = height;
        payload = bundle;
    }

    @Override
    public final void run() {

        switch (mode) {

            case 0: {

                int sdk = Build.VERSION.SDK_INT;
                int serviceType = secondArg;
                Notification notification = (Notification) payload;
                int id =  firstArg;
                Service service = (SystemForegroundService) target;

                if (sdk >= 31) {

                    ForegroundCompat.startForegroundCompat(service, id, notification, serviceType);
                }

                else if (sdk >= 29) {

                    ForegroundTypeCompat.startForegroundCompat(service, id, notification, serviceType);
                }

                else {

                    service.startForeground(id, notification);
                }
            }
            break;

            case 1: {

                CustomTabsCallback listener = ((ActivityHolder) this.target).callback;
                int height = this.secondArg;
                Bundle bundle = (Bundle) this.payload;
                listener.onActivityResized(this.firstArg, height, bundle);
            }
            break;

            case 2: {

                TouchImageView imageView = (TouchImageView) target;
                imageView.getClass();

                if (((OverScroller) ((ScrollerHolder) payload).scroller).isFinished()) {

                    payload = null;
                }

                else {

                    boolean scrolling = ((OverScroller) ((ScrollerHolder) payload).scroller).computeScrollOffset();

                    if (scrolling) {

                        int currX = ((OverScroller) ((ScrollerHolder) payload).scroller).getCurrX();
                        int currY = ((OverScroller) ((ScrollerHolder) payload).scroller).getCurrY();
                        int deltaX = currX - firstArg;
                        int deltaY = currY - secondArg;
                        firstArg = currX;
                        secondArg = currY;
                        imageView.matrix.postTranslate((float) deltaX, (float) deltaY);
                        imageView.fixTrans();

                        imageView.setImageMatrix(imageView.matrix);
                        imageView.postOnAnimation(this);
                    }
                }
            }
            break;
        }
    }
}
