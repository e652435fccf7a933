package e7;

/** Stands in for Apache HttpCore's AbstractHttpParams under its shrunk name. */
public abstract class a implements c_2 {
}
