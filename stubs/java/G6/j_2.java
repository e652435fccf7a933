package G6;

import org.apache.http.conn.scheme.SchemeRegistry;

/**
 * Stands in for Apache HttpClient's ClientConnectionManager under its shrunk name, with the members
 * androidx.lifecycle.W_2 implements: its scheme registry (getSchemeRegistry) and shutdown.
 */
public interface j_2 {
    SchemeRegistry c();

    void shutdown();
}
