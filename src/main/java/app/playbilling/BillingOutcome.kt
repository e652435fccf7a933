package app.playbilling

/** The billing library's result (response code and debug message), under the name the billing classes use. */
typealias BillingOutcome = com.android.billingclient.api.BillingResult
