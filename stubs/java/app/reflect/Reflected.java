package app.reflect;

/** Stands in for kotlin-reflect's KCallable (what a callable reference reflects) under the name the shrunk code gives it. */
@SuppressWarnings("rawtypes")
public interface Reflected extends kotlin.reflect.KCallable {
}
