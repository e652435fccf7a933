/*
 * Creates two wake locks, tagged with the component's class name plus ":launch" or ":run". Neither
 * is reference-counted, so one release undoes any number of acquires. held tracks runLock, and
 * releaseRunLock checks and clears it under this object's monitor, so runLock is released at most
 * once per hold.
 */
package app.util.gl;

import android.content.ComponentName;
import android.os.PowerManager;

import androidx.core.app.JobIntentService;

public final class JobWakeLocks {
   public final PowerManager.WakeLock launchLock;
   public final PowerManager.WakeLock runLock;
   public boolean held;

   public JobWakeLocks(JobIntentService service, ComponentName name) {
      service.getApplicationContext();
      PowerManager powerManager = (PowerManager)service.getSystemService("power");
      this.launchLock = powerManager.newWakeLock(1, name.getClassName() + ":launch");
      this.launchLock.setReferenceCounted(false);
      this.runLock = powerManager.newWakeLock(1, name.getClassName() + ":run");
      this.runLock.setReferenceCounted(false);
   }

   public final void releaseRunLock() {
      synchronized(this) {
         if (this.held) {
            this.held = false;
            this.runLock.release();
         }
      }
   }
}
