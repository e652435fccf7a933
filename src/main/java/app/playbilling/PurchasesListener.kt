package app.playbilling

/** Told of the purchases the billing flow returns (the library's PurchasesUpdatedListener, as the app reads it). */
interface PurchasesListener {
    fun onPurchasesUpdated(billingResult: BillingOutcome, purchases: List<Any?>?)
}
