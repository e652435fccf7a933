/*
 * LiveData observer that passes each new value to a Kotlin Function1 given at construction. The
 * type changes only a cast: types 0 to 2 use the function as it is, and any other type first casts
 * it to ActionHandler, so that type needs an ActionHandler or a ClassCastException follows. equals
 * and hashCode both go through the wrapped function, so two observers wrapping equal functions are
 * equal and hash the same, whatever their types.
 */
package app.bridge;

import androidx.lifecycle.Observer;

import app.util.ActionHandler;
import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final Function1 function;
    public final int type;

    public FunctionObserver(int i, Function1 function) {
        this.type = i;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            default:
                ((ActionHandler) this.function).invoke(obj);
                return;
        }
    }

    /**
     * Every branch returns the same field; the default branch adds only the ActionHandler cast.
     */
    public final Function1 getFunction() {
        switch (type) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            case 2:
                return this.function;
            default:
                return (ActionHandler) this.function;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (type) {
            case 0:
                // An instance of FunctionObserver is always an Observer, so the second check
                // decides the result, and a null argument gives false.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionObserver)) return false;
                return this.function.equals(((FunctionObserver) obj).getFunction());
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionObserver)) return false;
                return this.function.equals(((FunctionObserver) obj).getFunction());
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionObserver)) return false;
                return this.function.equals(((FunctionObserver) obj).getFunction());
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionObserver)) return false;
                return ((ActionHandler) this.function).equals(((FunctionObserver) obj).getFunction());
        }
    }

    @Override
    public final int hashCode() {
        // Mirrors equals by hashing the same function, so equal observers always get equal hash
        // codes.
        switch (type) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            case 2:
                return this.function.hashCode();
            default:
                return ((ActionHandler) this.function).hashCode();
        }
    }
}
