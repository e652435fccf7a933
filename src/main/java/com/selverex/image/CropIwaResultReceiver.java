/*
 * Handles a broadcast by reading the extras of the delivered intent, and does nothing else.
 */
package com.selverex.image;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CropIwaResultReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
      intent.getExtras();
  }
}
