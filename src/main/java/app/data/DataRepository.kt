package app.data

/** The one place screens get the start-up data from. */
class DataRepository(private val source: DataSource) {
    suspend fun load(): List<Any?> = source.load()
}
