package fetchers;

import java.io.IOException;
import java.io.InputStream;

/** Stands in for Glide's DataFetcher under the name the shrunk code gives it: opens the data. */
public interface Fetcher {
    InputStream open() throws IOException;
}
