package app.cookie;

import cookiespec.CookieAttributeSpec;

public final class Rfc2965Spec extends CookieSpecBase {

    public Rfc2965Spec(CookieAttributeSpec[] aryCookieAttribute, int options) {

        super(aryCookieAttribute, options);
    }

    @Override
    public final String toString() {

        String name = "rfc2965";

        return name;
    }
}
