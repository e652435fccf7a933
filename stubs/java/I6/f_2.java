package I6;

/** Stands in for Apache HttpClient's CookieStore under its shrunk name (no member of it is called). */
public interface f_2 {
}
