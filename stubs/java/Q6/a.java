package Q6;

/**
 * Stands in for a library's object constructor interface under its shrunk name (as Gson's
 * internal ObjectConstructor: each call makes a new instance), as androidx.lifecycle.W_2 implements it.
 */
public interface a {
    Object e();
}
