package holder;

/**
 * Stands in for a shrunk reference holder: one value.
 */
public class Ref {
    public Object value;

    public Ref(Object value) {
        this.value = value;
    }
}
