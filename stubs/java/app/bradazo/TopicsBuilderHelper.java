/*
 * Stand-in for androidx.privacysandbox.ads.adservices.topics (ads-adservices), whose request conversion is internal
 * to it, under the names the app's copy of its request builder gives it. Only the members the app names.
 */
package app.bradazo;

import android.adservices.topics.GetTopicsRequest;

public final class TopicsBuilderHelper {
    private TopicsBuilderHelper() {
    }

    public static GetTopicsRequest.Builder createBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /** The builder as the platform takes it, ready for the observation flag. */
    public static GetTopicsRequest.Builder configure(GetTopicsRequest.Builder builder) {
        return builder;
    }
}
