package androidx.appcompat.widget

import android.app.Activity
import android.content.Context
import app.analytics.ServiceLocator
import app.billing.BillingResponseHandler
import app.billing.DelayedMainLauncher
import app.billing.FlowStateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's billing helper, kept under the name R8 gave it. Kind 2 (the only kind the app makes)
 * holds what the billing classes share: a = the context, b = the activity when the context is one,
 * c = the FlowStateStore (its prefs keep the prices), d = the billing client once connected,
 * e = the ad provider (the service locator, whose ad config keeps the purchase flag), g = the
 * purchases listener. f is unused by kind 2. a(message) shows message and opens the main screen.
 */
class v1_2(context: Context, @JvmField val kind: Int) {
    @JvmField var a: Any? = context
    @JvmField var b: Any? = context as? Activity
    @JvmField var c: Any? = FlowStateStore(context)
    @JvmField var d: Any? = null
    @JvmField var e: Any? = lazy { ServiceLocator() }
    @JvmField var f: Any? = null
    @JvmField var g: Any? = BillingResponseHandler(this, 0)

    fun a(message: String) {
        CoroutineScope(Dispatchers.Main).launch { DelayedMainLauncher(this@v1_2, message).launch() }
    }
}
