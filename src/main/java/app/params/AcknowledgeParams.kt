package app.params

/** What acknowledging a purchase needs: its token. */
class AcknowledgeParams {
    var purchaseToken: Any? = null
}
