package app.cache;

/**
 * Stands in for AspectJ's JoinPoint.StaticPart implementation (org.aspectj.runtime.reflect) under its
 * shrunk name, as reflect.invoke.MethodResolver (the first commit's copy of AspectJ's Factory) builds
 * it: its kind and its signature (b).
 */
public final class d_2 {
    public final int a;
    public Object b;

    public d_2(int kind) {
        this.a = kind;
    }
}
