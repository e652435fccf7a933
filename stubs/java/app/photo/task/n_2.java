package app.photo.task;

import app.cache.d_2;

/**
 * Stands in for AspectJ's JoinPointImpl (org.aspectj.runtime.reflect) under its shrunk name, as
 * reflect.invoke.MethodResolver (the first commit's copy of AspectJ's Factory) builds it: the static
 * part, this, the target and the arguments of a join point.
 */
public final class n_2 {
    public final d_2 a;
    public final Object b;
    public final Object c;
    public final Object[] d;

    public n_2(d_2 staticPart, Object self, Object target, Object[] args) {
        this.a = staticPart;
        this.b = self;
        this.c = target;
        this.d = args;
    }
}
