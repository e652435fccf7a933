package app.di.log

// Koin's Logger, under the name the shrunk code uses.
typealias TagSparseArray = org.koin.core.logger.Logger
