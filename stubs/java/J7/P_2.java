package J7;

/**
 * Stands in for retrofit's Response under its shrunk name: the raw response and the converted body.
 */
public class P_2 {
    public final okhttp3.Response raw;
    public final Object body;

    public P_2(okhttp3.Response raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
