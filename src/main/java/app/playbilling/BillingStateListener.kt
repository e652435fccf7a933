package app.playbilling

import com.android.billingclient.api.BillingClientStateListener

/** The billing library's connection listener; the app's listeners only answer a finished setup. */
interface BillingStateListener : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {}
}
