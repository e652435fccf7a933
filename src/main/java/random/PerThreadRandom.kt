/*
 * Supplies a Random by casting whatever randomHolder.get() returns.
 */
package random

import java.util.Random

class PerThreadRandom : RandomSource() {
    val randomHolder = ButtonClickListener(0)

    override fun getRandom(): Random {
        val obj = randomHolder.get()
        return obj as Random
    }
}
