/*
 * Callback that hands a result list to its receiver through onResult.
 */
package app.backup;

import java.util.List;

public interface ListCallback {
    void onResult(List list);
}
