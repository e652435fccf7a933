package async;

import dispatch.BackgroundDispatcher;

/**
 * Stands in for kotlinx-coroutines' Dispatchers holder under this name: the default dispatcher.
 */
public final class DispatcherHolder {
    public static final BackgroundDispatcher defaultDispatcher = new BackgroundDispatcher();

    private DispatcherHolder() {
    }
}
