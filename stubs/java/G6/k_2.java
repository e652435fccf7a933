package G6;

/** Apache HttpCore's HttpResponse under its shrunk name, whose entity is read. */
public interface k_2 extends org.apache.http.HttpResponse {
    @Override
    e_2 getEntity();
}
