package sqlite

// androidx.sqlite's SupportSQLiteOpenHelper.Configuration, under the name the shrunk code uses.
typealias HelperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
