/*
 * Packs a deferred action into a Runnable. The constructor fixes kind, target, payload and an
 * integer code, and run casts target and payload to the types that kind expects. Kind 0 delivers
 * to a result receiver. Kinds 1 and 2 pass a class, a method name and arguments to PrivateCall.
 * Kinds 3 and 4 run activity-result registry logic. Any other kind updates a progress bar.
 */
package app.task

import android.content.Intent
import android.content.IntentSender
import app.activity.ActivityRegistry
import app.holder.ValueHolder
import app.progress.ProgressState
import app.result.ResultRegistry
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.ListenerSet
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import libprivate.PrivateCall

/** Runs one of several deferred dispatches, chosen by [kind]. */
class DispatchRunnable : Runnable {
    @JvmField val kind: Int
    @JvmField val target: Any
    @JvmField val payload: Any
    @JvmField val code: Int

    /**
     * Shortcut for kind 1, with the dispatcher as target and the listener as payload.
     */
    constructor(
        dispatcher: DrmSessionEventListener.EventDispatcher,
        listener: DrmSessionEventListener,
        code: Int
    ) {
        kind = 1
        target = dispatcher
        payload = listener
        this.code = code
    }

    constructor(target: Any, code: Int, kind: Int, payload: Any) {
        this.kind = kind
        this.target = target
        this.code = code
        this.payload = payload
    }

    override fun run() {
        when (kind) {
            0 -> (target as ResultDispatcher).receiver.deliver(code, payload as Serializable)
            1 -> PrivateCall.call(
                DrmSessionEventListener.EventDispatcher::class.java, "lambda\$drmSessionAcquired\$0",
                target as DrmSessionEventListener.EventDispatcher,
                payload as DrmSessionEventListener,
                code
            )
            2 -> PrivateCall.call(ListenerSet::class.java, "lambda\$queueEvent\$0", null, target as CopyOnWriteArraySet<*>, code, payload as ListenerSet.Event<*>)
            3 -> {
                val registry: ResultRegistry = target as ActivityRegistry
                val result = (payload as ValueHolder).value as Serializable
                val key = registry.requestCodeToKey[code]
                // Results for an unknown request code are dropped. Without a registered callback,
                // the result is parked in parsedPendingResults under its key. With a callback, the
                // result is delivered only if the key was still in launchedKeys, so a second
                // result for the same launch is ignored.
                if (key != null) {
                    val callback = registry.keyToCallback[key]?.callback
                    if (callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedPendingResults[key] = result
                    } else {
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result)
                        }
                    }
                }
            }
            4 -> {
                val registry: ResultRegistry = target as ActivityRegistry
                val e = payload as IntentSender.SendIntentException
                // Reports the failed IntentSender launch as result code 0, with an intent that
                // carries the exception under the AndroidX intent-sender extra.
                registry.dispatchResult(
                    code, 0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                )
            }
            else -> {
                val activity = target as VideoTrimActivity
                // code is the total, and a total that is not positive skips the update. Example:
                // current 30 of 120 gives 30 / 120 * 100 = 25 percent.
                if (code > 0) {
                    val progress = (payload as ProgressState).current.toFloat() / code * 100.0f
                    activity.progressBar.setProgress(progress.toInt())
                }
            }
        }
    }
}
