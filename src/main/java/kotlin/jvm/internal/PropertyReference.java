/*
 * Abstract Kotlin property reference whose reflected form is itself. invoke delegates to get, and
 * getDelegate forwards to the reflected property.
 */
package kotlin.jvm.internal;

import app.reflect.GetterFunction;
import app.reflect.PropertyGetter;
import app.reflect.PropertyReflected;
import app.reflect.Reflected;

public abstract class PropertyReference extends CallableReference implements PropertyReflected {

    @Override
    public Reflected computeReflected() {
        return this;
    }

    public PropertyGetter getGetterRef() {
        getGetter();
        // The getter lookup runs only for its effect; this method returns null.
        return null;
    }

    @Override
    public GetterFunction getGetter() {
        ((PropertyReflected) getReflected()).getGetter();
        // The reflected property's getter is fetched, but null is returned.
        return null;
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    /**
     * Returns the delegate of the reflected property for the given receiver.
     */
    @Override
    public Object getDelegate(Object receiver) {
        return ((PropertyReflected) getReflected()).getDelegate(receiver);
    }

    public PropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
