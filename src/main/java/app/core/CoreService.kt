package app.core

/**
 * The start-up data the app is given (Koin's single List). Nothing in the app says more about
 * it: StartingActivity only starts the load and collects the result without reading it.
 */
class CoreService(private val items: List<*>) {
    fun items(): List<Any?> = items.toList()
}
