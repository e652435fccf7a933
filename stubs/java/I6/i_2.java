package I6;

/** Stands in for Apache HttpClient's HttpRequestRetryHandler under its shrunk name (no member of it is called). */
public interface i_2 {
}
