package app.di.parameter

// Koin's ParametersHolder, under the name the shrunk code uses.
typealias ParameterSet = org.koin.core.parameter.ParametersHolder
