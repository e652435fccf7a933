package M1;

import java.util.List;

/**
 * Stands in for Glide's ModelLoader.LoadData under its shrunk name: the source key (a), the
 * alternate keys (b) and the fetcher (c), whose e() is the data source it reads from.
 */
public class o_2 {
    public Object a;
    public List<Object> b;
    public Fetcher c;

    /** The fetcher part the callers read. */
    public interface Fetcher {
        Object e();
    }
}
