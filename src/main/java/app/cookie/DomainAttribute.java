package app.cookie;

import androidx.lifecycle.W_2;

/**
 * The <tt>domain</tt> cookie attribute handler.
 */

public final class DomainAttribute extends W_2 {

    @Override
    public final String a() {

        return "domain";
    }

    public DomainAttribute(int value, boolean flag) {

        super(value, flag);
    }
}
