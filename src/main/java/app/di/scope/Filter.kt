package app.di.scope

// Koin's Scope, under the name the shrunk code uses.
typealias Filter = org.koin.core.scope.Scope
