package e7;

/** Stands in for Apache HttpCore's HttpParams under its shrunk name: a read (a) and a write (b) of a named parameter. */
public interface c_2 {
    Object a(String name);

    c_2 b(Object value, String name);
}
