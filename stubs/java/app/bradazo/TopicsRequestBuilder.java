/*
 * Stand-in for androidx.privacysandbox.ads.adservices.topics (ads-adservices), whose request conversion is internal
 * to it, under the names the app's copy of its request builder gives it. Only the members the app names.
 */
package app.bradazo;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

public class TopicsRequestBuilder {
    public final TopicsManager topicsManager;

    public TopicsRequestBuilder(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }

    /** The platform request: the SDK name alone. */
    public GetTopicsRequest buildRequest(TopicsRequest request) {
        return new GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build();
    }
}
