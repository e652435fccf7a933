package providers

import app.bridge.ComponentFactory

/**
 * The initializer a screen's lazy component is built with: ComponentFactory's object of that
 * index, typed as the property it initializes.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T> LazyInitializer(index: Int): () -> T = { ComponentFactory(index).invoke() as T }
