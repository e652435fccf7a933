package a7;

public final class d_2 extends e7.a {
    public final e7.c_2 a;
    public final e7.c_2 b;

    public d_2(e7.c_2 primary, e7.c_2 fallback) {
        this.a = primary;
        this.b = fallback;
    }

    @Override
    public final e7.c_2 b(Object value, String name) {
        // The stack is read-only, so writes are rejected instead of going to either set.
        throw new UnsupportedOperationException("Setting parameters in a stack is not supported.");
    }

    // The second parameter set is asked first; the first one only when that yields nothing.
    @Override
    public final Object a(String name) {
        // A null set counts as yielding nothing, so either set may be null.
        Object value = this.b != null ? this.b.a(name) : null;
        return (value != null || this.a == null) ? value : this.a.a(name);
    }
}
