package P1;

/**
 * Stands in for Glide's DataFetcher.DataCallback under its shrunk name: d hears a load failed, g
 * that the data is ready.
 */
public interface o_2 {
    void d(Exception e);

    void g(Object data);
}
