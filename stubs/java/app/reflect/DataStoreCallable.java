package app.reflect;

/** Stands in for the property type of the app's dataStore delegate (a reflected callable taking a receiver and a value) under the name the shrunk code gives it. */
public interface DataStoreCallable extends Reflected {
    Object invoke(Object receiver, Object value);
}
