/*
 * Hands out the calling thread's ThreadLocalRandom as this RandomSource's Random.
 */
package app.random

import random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
