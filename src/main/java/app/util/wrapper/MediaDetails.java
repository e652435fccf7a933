/*
 * Immutable record of a position and three strings; the constructor takes subtitle before summary,
 * unlike the field order.
 */
package app.util.wrapper;

public final class MediaDetails {
    public final int position;
    public final String title, summary, subtitle;

    public MediaDetails(int position, String title, String subtitle, String summary) {
        this.position = position;
        this.title = title;
        this.summary = summary;
        this.subtitle = subtitle;
    }
}
