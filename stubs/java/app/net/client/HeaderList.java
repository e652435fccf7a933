/*
 * Stand-in for OkHttp's Headers (okhttp3.Headers) as the app's merged request class names it: name and value
 * pairs in order, and a builder that copies them.
 */
package app.net.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class HeaderList implements Iterable<Pair<String, String>> {
    private final List<Pair<String, String>> pairs;

    public HeaderList(List<Pair<String, String>> pairs) {
        this.pairs = new ArrayList<>(pairs);
    }

    public int size() {
        return pairs.size();
    }

    @Override
    public Iterator<Pair<String, String>> iterator() {
        return pairs.iterator();
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.pairs.addAll(pairs);
        return builder;
    }

    public static final class Builder {
        final List<Pair<String, String>> pairs = new ArrayList<>();

        public Builder add(String name, String value) {
            pairs.add(new Pair<>(name, value));
            return this;
        }

        public HeaderList build() {
            return new HeaderList(pairs);
        }
    }
}
