package androidx.appcompat.widget

import android.app.Activity
import android.content.Context
import app.billing.FlowStateStore

/**
 * The app's billing helper, kept under the name R8 gave it. Kind 2 (the only kind the app makes)
 * holds what the billing classes share: a = the context, b = the activity when the context is one,
 * c = the FlowStateStore (its prefs keep the prices), d = the billing client once connected,
 * e = the ad provider, g = the purchases listener. f is unused by kind 2.
 */
class v1_2(context: Context, @JvmField val kind: Int) {
    @JvmField var a: Any? = context
    @JvmField var b: Any? = context as? Activity
    @JvmField var c: Any? = FlowStateStore(context)
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
}
