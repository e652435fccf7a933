package app.work;

import androidx.work.impl.StartStopToken;

/** Stands in for WorkManager's StartStopToken of one run, under the name the shrunk code gives it. */
public class RequestContext {
    public final StartStopToken token;

    public RequestContext(StartStopToken token) {
        this.token = token;
    }
}
