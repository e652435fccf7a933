package app.coroutines

/** DataStore's CorruptionException, under the name the shrunk code gives it. */
typealias CorruptionError = androidx.datastore.core.CorruptionException
