package G6;

/** Apache HttpCore's HttpEntity under its shrunk name. */
public interface e_2 extends org.apache.http.HttpEntity {
}
