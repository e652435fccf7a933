package app.di.qualifier

// Koin's Qualifier, under the name the shrunk code uses.
typealias LookupQualifier = org.koin.core.qualifier.Qualifier
