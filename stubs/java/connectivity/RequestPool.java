package connectivity;

import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stands in for Glide's RequestTracker (its fields are private to Glide): the live requests, the
 * requests held back while paused, and whether it is paused.
 */
public class RequestPool {

    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());

    public final List<Request> pendingRequests = new ArrayList<>();

    public boolean paused;
}
