package app.customtabs;

import android.os.IInterface;

/**
 * A Binder interface that declares only the descriptor token for the post message service.
 */
public interface PostMessageService extends IInterface {
    static String descriptor = "android$support$customtabs$IPostMessageService".replace('$', '.');
}
