package app.playbilling

/** The fixed results the billing client reports without asking the store. */
object BillingOutcomes {
    @JvmField val DISCONNECTED: BillingOutcome = result(-1, "Service connection is disconnected.")
    @JvmField val INVALID_TOKEN: BillingOutcome = result(5, "Invalid purchase token.")
    @JvmField val UNSUPPORTED: BillingOutcome = result(-2, "Client does not support acknowledging purchases.")
    @JvmField val TIMEOUT: BillingOutcome = result(-3, "Timeout communicating with service.")

    private fun result(code: Int, message: String): BillingOutcome =
        BillingOutcome.newBuilder().setResponseCode(code).setDebugMessage(message).build()
}
