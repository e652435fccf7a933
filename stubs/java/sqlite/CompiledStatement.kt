package sqlite

/** androidx.sqlite's SupportSQLiteStatement, under the name the shrunk code gives it. */
typealias CompiledStatement = androidx.sqlite.db.SupportSQLiteStatement
