/*
 * Runs one of four unrelated jobs chosen by kind: a once-per-second dialog countdown that reposts
 * itself on a Handler, a ResultTask whose result is sent back through a posted FilterSetTask, a
 * broadcast job that passes four WorkManager constraint proxy components an enabled flag taken
 * from Intent extras, and a RequestProcessor call. The three untyped fields are read only in run,
 * where each branch casts them to the types its job needs, so the constructor used and the objects
 * passed must match the kind.
 */
package app.bridge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import app.cache.CacheRequest
import viewholders.DialogHolder
import app.util.concurrent.ResultHandler
import app.util.concurrent.ResultTask
import app.util.gl.FilterSetTask
import app.work.ComponentToggler
import app.work.RequestContext
import app.work.RequestProcessor

class BackgroundTask : Runnable {
    /**
     * Fixed at construction and selects the branch of run; the third constructor always sets 3,
     * which falls into the else branch.
     */
    val kind: Int

    var payload: Any? = null
    var context: Any? = null
    var handler: Any? = null

    /**
     * Leaves payload, context and handler null, so they must be set before run or the kind 1 casts
     * fail.
     */
    constructor() {
        kind = 1
    }

    constructor(payload: Cloneable?, context: Any?, handler: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.context = context
        this.handler = handler
    }

    constructor(
        processor: RequestProcessor,
        context: RequestContext?,
        handler: CacheRequest?
    ) {
        this.kind = 3
        this.payload = processor
        this.context = context
        this.handler = handler
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 counts down from payload[0]: with [3] it shows (3), (2), (1) one second
                // apart, then on 0 hides the progress layout and shows the done layout.
                val count = (payload as IntArray)[0]
                val holder = context as DialogHolder
                if (count > 0) {
                    (holder.countView as TextView).text =
                        "(${(payload as IntArray)[0]})"
                    (payload as IntArray)[0]--
                    (handler as Handler).postDelayed(this, 1000)
                } else {
                    (holder.progressLayout as LinearLayout).visibility = View.GONE
                    (holder.doneLayout as LinearLayout).visibility = View.VISIBLE
                }
            }

            1 -> {
                var result: Any? = null
                try {
                    // A failing call is swallowed, so result stays null and the null is still
                    // posted.
                    result = (payload as ResultTask).call()
                } catch (_: Exception) {
                }
                // The result reaches the ResultHandler inside a FilterSetTask posted to handler,
                // so delivery runs on that Handler's thread.
                val resultTask = FilterSetTask(context as ResultHandler, 11, result, false)
                (handler as Handler).post(resultTask)
            }

            2 -> {
                val task = handler as BroadcastReceiver.PendingResult
                val ctx = context as Context
                val intent = payload as Intent

                try {
                    // An absent extra reads as false, so that proxy component is passed false.
                    val batteryNotLowEnabled = intent.getBooleanExtra(
                        "KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false
                    )
                    val batteryChargingEnabled = intent.getBooleanExtra(
                        "KEY_BATTERY_CHARGING_PROXY_ENABLED", false
                    )
                    val storageNotLowEnabled = intent.getBooleanExtra(
                        "KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false
                    )
                    val networkStateEnabled =
                        intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
                    androidx.work.r.a()
                    val tag = androidx.work.Logger.tagWithPrefix("ConstrntProxyUpdtRecvr")
                    ComponentToggler.setEnabled(ctx, Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy\$BatteryNotLowProxy"), batteryNotLowEnabled)
                    ComponentToggler.setEnabled(ctx, Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy\$BatteryChargingProxy"), batteryChargingEnabled)
                    ComponentToggler.setEnabled(ctx, Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy\$StorageNotLowProxy"), storageNotLowEnabled)
                    ComponentToggler.setEnabled(ctx, Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy\$NetworkStateProxy"), networkStateEnabled)

                } finally {
                    // finish sits in finally so the broadcast's PendingResult is completed even if
                    // a class lookup or a toggle throws.
                    task.finish()
                }
            }

            else -> {
                (context as RequestContext).let { ctx ->
                    (handler as CacheRequest).let { req ->
                        (payload as RequestProcessor).process(ctx, req)
                    }
                }
            }
        }
    }
}
