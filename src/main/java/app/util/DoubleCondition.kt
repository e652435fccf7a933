package app.util

// java.util.function.DoublePredicate, under the name the shrunk code uses.
typealias DoubleCondition = java.util.function.DoublePredicate
