package app.core

/** Reads the start-up data from the service. */
class CoreClient(private val service: CoreService) {
    fun fetch(): List<Any?> = service.items()
}
