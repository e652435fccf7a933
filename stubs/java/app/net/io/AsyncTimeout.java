/*
 * Stand-in for Okio's AsyncTimeout (okio.AsyncTimeout), which the app's TimeoutTask extends: run() is what a
 * timeout that fires does, exit() says whether it fired. The app never arms one, so none fires.
 */
package app.net.io;

import java.util.logging.Logger;

public abstract class AsyncTimeout {
    protected static final Logger logger = Logger.getLogger("okio.Okio");

    /** Runs when the timeout fires. */
    public void run() {
    }

    /** Whether the timeout fired since it was armed. */
    public boolean exit() {
        return false;
    }
}
