/*
 * Links JobScheduler to the service. onStartJob stores the JobParameters and starts the processor,
 * returning true to keep the job running. onStopJob cancels the processor without interrupting it
 * and clears params under the lock, so later dequeue and complete calls do nothing. Its true
 * result asks for the job to be rescheduled.
 */
package app.util.gl;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.os.AsyncTask;

import jobcompat.JobIntentService;

public final class WorkJobEngine extends JobServiceEngine {
   public final Object lock = new Object();
   public final JobIntentService service;
   public JobParameters params;

   public WorkJobEngine(JobIntentService service) {
      super(service);
      this.service = service;
   }

   public final boolean onStartJob(JobParameters params) {
      this.params = params;
      this.service.ensureProcessorRunningLocked(false);
      return true;
   }

   public final boolean onStopJob(JobParameters params) {
      AsyncTask processor = this.service.mCurProcessor;
      if (processor != null) {
         processor.cancel(false);
      }

      synchronized(this.lock) {
         this.params = null;
         return true;
      }
   }
}
