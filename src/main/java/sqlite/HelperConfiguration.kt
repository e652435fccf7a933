package sqlite

// androidx.sqlite's SupportSQLiteOpenHelper.Configuration, under the name the shrunk code uses.
typealias HelperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration

/** The configuration carries no write-ahead logging flag: helpers start with it off, as the library's do. */
val HelperConfiguration.useWriteAheadLogging: Boolean
    get() = false
