package data;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;

/**
 * Stands in for Play Billing's logging transport holder: the datatransport Transport its events go
 * to, or failed when the runtime could not start.
 */
public final class BillingTransport {
    public Transport transport;
    public boolean failed;

    @SuppressWarnings("unchecked")
    public void send(Object event) {
        if (failed || transport == null) {
            return;
        }
        transport.send(Event.ofData(event));
    }
}
