/*
 * Yields a chain of values lazily: the first comes from SeedLambda and each later one from
 * generator.nextFunction applied to the previous value, and a null result ends the iteration.
 */
package app.sequence

import app.config.ModuleSetupLambda
import app.seed.SeedLambda
import app.util.GeneratorParams

class GeneratorIterator(private val generator: GeneratorParams) : Iterator<Any?> {
    private var state = -2 // -2 = initial, -1 = next item needed, 0 = done, 1 = item ready
    private var nextValue: Any? = null

    override fun hasNext(): Boolean {
        // Only a negative state triggers computation, so repeated hasNext calls keep the pending
        // value until next consumes it.
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): Any? {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = nextValue
        state = -1
        return result
    }

    private fun computeNext() {
        nextValue = if (state == -2) {
            SeedLambda.INSTANCE.invoke()
        } else {
            val lambda = generator.nextFunction as ModuleSetupLambda
            lambda.invoke(nextValue!!)
        }
        state = if (nextValue == null) 0 else 1
    }
}
