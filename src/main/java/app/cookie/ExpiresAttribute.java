package app.cookie;

import androidx.lifecycle.W_2;

public final class ExpiresAttribute extends W_2 {

    public ExpiresAttribute(int value, boolean flag) {

        super(value, flag);
    }
}
