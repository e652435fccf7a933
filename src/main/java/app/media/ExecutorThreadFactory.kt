package app.media

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes the background threads of an executor: each is a SeekTestThread that runs at background
 * priority and, when blockNetwork is set, may not touch the network.
 */
class ExecutorThreadFactory(
    @JvmField val name: String,
    @JvmField val blockNetwork: Boolean
) : ThreadFactory {
    private val threadNum = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread {
        return SeekTestThread(this, runnable, "glide-" + name + "-thread-" + threadNum.getAndIncrement())
    }
}
