/*
 * A queued unit of work that exposes its Intent and is acknowledged through complete().
 */
package app.util.gl;

import android.content.Intent;

public interface CompletableWorkItem {
   void complete();

   Intent getIntent();
}
