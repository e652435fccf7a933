/*
 * Stand-in for androidx.privacysandbox.ads.adservices.topics (ads-adservices), whose request conversion is internal
 * to it, under the names the app's copy of its request builder gives it. Only the members the app names.
 */
package app.bradazo;

public final class TopicsRequest {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }
}
