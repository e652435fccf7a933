package app.cookie;

import palette.ColorPalette;

import cookiespec.CookieAttributeSpec;

/**
 * Cookie attribute whose name is chosen by its kind.
 */

public final class CookieAttribute extends ColorPalette implements CookieAttributeSpec {

    public final int kind;

    public CookieAttribute(int kind) {

        this.kind = kind;
    }

    public CookieAttribute(String[] names) {

        this.kind = 1;

        // The copy is not used further.
        String[] namesCopy = (String[]) names.clone();
    }

    @Override
    public final String getAttributeName() {

        switch (kind) {

            case 0:

                return "comment";

            case 1:

                return "expires";

            case 2:

                return "max-age";

            case 3:

                return "secure";

            default:

                return "version";
        }
    }
}
