package app.data

import app.core.CoreClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the start-up data off the main thread. */
class DataSource(private val client: CoreClient) {
    suspend fun load(): List<Any?> = withContext(Dispatchers.IO) { client.fetch() }
}
