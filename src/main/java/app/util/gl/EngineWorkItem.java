/*
 * Wraps a JobScheduler JobWorkItem so BackgroundTask treats it like a compat queue entry.
 * complete() reports the item done under the engine's lock and skips the call once onStopJob has
 * cleared params.
 */
package app.util.gl;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;

public final class EngineWorkItem implements CompletableWorkItem {
   public final WorkJobEngine engine;
   public final JobWorkItem workItem;

   public EngineWorkItem(WorkJobEngine engine, JobWorkItem workItem) {
      this.engine = engine;
      this.workItem = workItem;
   }

   @Override
   public final void complete() {
      synchronized(this.engine.lock) {
         JobParameters params = this.engine.params;
         if (params != null) {
            params.completeWork(this.workItem);
         }
      }
   }

   @Override
   public final Intent getIntent() {
      return this.workItem.getIntent();
   }
}
