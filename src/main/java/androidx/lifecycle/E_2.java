/*
 * Adds two value setters to D_2. h stores the value on the calling thread, increments g and calls
 * c(null) at once. i leaves the value pending for a task posted to the main thread.
 */
package androidx.lifecycle;

import android.os.Looper;

public class E_2 extends D_2 {

    @Override
    public void h(Object value) {
        D_2.a("setValue");
        this.g++;
        this.e = value;
        c(null);
    }

    // Queues the pending-value task on the main thread only when none is waiting yet.
    public final void i(Object value) {
        boolean postTask;
        synchronized (a_2) {
            // D_2.k marks an empty pending slot. A second i() before the task runs only overwrites
            // the pending value and posts nothing new.
            postTask = this.f == D_2.k;
            this.f = value;
        }
        if (postTask) {
            p.c_2 executor = p.b_2.K().a;
            // Double-checked creation, so one main-looper handler is built even when several
            // threads race here.
            if (executor.c == null) {
                synchronized (executor.a) {
                    if (executor.c == null) {
                        executor.c = p.c_2.K(Looper.getMainLooper());
                    }
                }
            }
            executor.c.post(this.j);
        }
    }
}
