/*
 * Static package-name constants for six share targets, filled in by the static initializer.
 */
package share;

public abstract class SharePackages {

    /**
     * All six are final literals assigned once in the static block and never changed afterwards.
     */
    public static final String INSTAGRAM_PACKAGE, FACEBOOK_MESSENGER_PACKAGE, TWITTER_PACKAGE,
            WHATSAPP_PACKAGE, FACEBOOK_PACKAGE, GMAIL_PACKAGE;

    static {
        ExtensionList extensionList = new ExtensionList();
        extensionList.add(".PNG");
        extensionList.add(".JPEG");
        extensionList.add(".jpg");
        extensionList.add(".png");
        extensionList.add(".jpeg");
        extensionList.add(".JPG");
        INSTAGRAM_PACKAGE = "com.instagram.android";
        FACEBOOK_MESSENGER_PACKAGE = "com.facebook.orca";
        TWITTER_PACKAGE = "com.twitter.android";
        WHATSAPP_PACKAGE = "com.whatsapp";
        FACEBOOK_PACKAGE = "com.facebook.katana";
        GMAIL_PACKAGE = "com.google.android.gm";
    }

}
