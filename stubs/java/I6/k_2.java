package I6;

/** Stands in for an Apache HttpClient strategy interface under its shrunk name (no member of it is called). */
public interface k_2 {
}
