/*
 * Stand-in for androidx.privacysandbox.ads.adservices.topics (ads-adservices), whose request conversion is internal
 * to it, under the names the app's copy of its request builder gives it. Only the members the app names.
 */
package app.bradazo;

public final class Topic {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicId;

    public Topic(long taxonomyVersion, long modelVersion, int topicId) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicId = topicId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Topic && ((Topic) other).taxonomyVersion == taxonomyVersion
                && ((Topic) other).modelVersion == modelVersion && ((Topic) other).topicId == topicId;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(taxonomyVersion, modelVersion, topicId);
    }

    @Override
    public String toString() {
        return "TopicId=" + topicId + ", ModelVersion=" + modelVersion + ", TaxonomyVersion=" + taxonomyVersion;
    }
}
