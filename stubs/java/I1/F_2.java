package I1;

/**
 * Stands in for Glide's SourceGenerator under its shrunk name: the decode helper (a) with its disk
 * cache strategy (p), the callback (b) that hears fetched data or failures, the data to cache (e),
 * the current load (f) and its original key (g).
 */
public class F_2 {
    public Helper a = new Helper();
    public Callback b;
    public Object e;
    public M1.o_2 f;
    public Object g;

    /** FetcherReadyCallback: b a failed fetch, a fetched data, k a reschedule. */
    public interface Callback {
        void b(Object key, Exception e, Object fetcher, Object dataSource);

        void a(Object sourceKey, Object data, Object fetcher, Object dataSource, Object originalKey);

        void k();
    }

    /** The decode helper as the generator reads it. */
    public static class Helper {
        public Strategy p;
    }

    /** DiskCacheStrategy: a tells whether data from a source is cached. */
    public interface Strategy {
        boolean a(Object dataSource);
    }
}
