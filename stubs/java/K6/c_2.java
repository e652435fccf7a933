package K6;

import java.io.Closeable;

/** Stands in for Apache HttpClient's CloseableHttpResponse under its shrunk name: a response that can be closed. */
public interface c_2 extends G6.k_2, Closeable {
}
