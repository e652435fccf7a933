package observers

/** The function that names a DataStore's file, under the name the shrunk code gives it. */
typealias FileSupplier = kotlin.jvm.functions.Function0<java.io.File>
