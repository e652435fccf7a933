package app.events

import app.playbilling.BillingOutcome

/** Describes a billing request that ended without reaching the store, for the billing client's log. */
object BillingEventFactory {
    @JvmStatic
    fun create(reason: Int, operation: Int, result: BillingOutcome): String =
        "billing event: reason $reason, operation $operation, response ${result.responseCode} (${result.debugMessage})"
}
