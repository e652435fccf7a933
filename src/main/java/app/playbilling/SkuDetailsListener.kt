package app.playbilling

/** Told of the product details a SKU query returns (the library's SkuDetailsResponseListener, as the app reads it). */
interface SkuDetailsListener {
    fun onSkuDetailsResponse(billingResult: BillingOutcome, skuDetailsList: ArrayList<*>?)
}
