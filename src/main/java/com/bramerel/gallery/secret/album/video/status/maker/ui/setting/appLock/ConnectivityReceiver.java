/*
 * Accepts broadcasts and does nothing with them, since onReceive has an empty body.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
