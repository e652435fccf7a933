package app.remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// Hands the outcome of fetchAndActivate (true when the fetch succeeded) to the callback.
class RemoteConfigCompleteListener(
    private val callback: (Boolean) -> Any?,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        callback(task.isSuccessful)
    }
}
