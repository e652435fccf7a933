package app.work;

import androidx.work.impl.Processor;

import app.cache.CacheRequest;

/**
 * Stands in for WorkManager's Processor under the name and member the shrunk code gives it:
 * process starts the work of the token with its runtime extras, on the real processor.
 */
public class RequestProcessor {
    public final Processor processor;

    public RequestProcessor(Processor processor) {
        this.processor = processor;
    }

    public boolean process(RequestContext context, CacheRequest request) {
        return processor.startWork(context.token, request == null ? null : request.extras);
    }
}
