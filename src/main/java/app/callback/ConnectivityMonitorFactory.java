package app.callback;

import android.content.Context;
import android.media.MediaScannerConnection;

import app.backup.SuccessCallback;
import app.util.wrapper.FileRef;

import java.util.List;

/**
 * The duplicate-photos screen's callback once the selected files are deleted (kind 3): each
 * deleted path is rescanned, so the system media index drops it.
 */
public final class ConnectivityMonitorFactory implements SuccessCallback {
    public final Object owner;
    public final int kind;
    public final Object items;
    public final boolean flag;

    public ConnectivityMonitorFactory(Object owner, int kind, Object items, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.items = items;
        this.flag = flag;
    }

    @Override
    public void onSuccess() {
        Context context = (Context) owner;
        for (Object item : (List<?>) items) {
            MediaScannerConnection.scanFile(context, new String[]{((FileRef) item).label}, null, null);
        }
    }
}
