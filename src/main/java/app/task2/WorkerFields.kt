package app.task2

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.util.futures.Cancellation
import kotlinx.coroutines.CompletableJob

// The short names TaskDispatcher reads on WorkManager's workers, joined to the fields the served
// work-runtime keeps private (read by reflection), and to its public members.

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

@Suppress("UNCHECKED_CAST")
internal val ConstraintTrackingWorker.d: SettableFuture<ListenableWorker.Result>
    get() = field(ConstraintTrackingWorker::class.java, "future").get(this) as SettableFuture<ListenableWorker.Result>

internal var ConstraintTrackingWorker.e: ListenableWorker?
    get() = field(ConstraintTrackingWorker::class.java, "delegate").get(this) as ListenableWorker?
    set(value) = field(ConstraintTrackingWorker::class.java, "delegate").set(this, value)

internal val ConstraintTrackingWorker.b: Any
    get() = field(ConstraintTrackingWorker::class.java, "lock").get(this)!!

internal val ConstraintTrackingWorker.c: Boolean
    get() = field(ConstraintTrackingWorker::class.java, "areConstraintsUnmet").getBoolean(this)

internal val ConstraintTrackingWorker.a_2: WorkerParameters
    get() = field(ConstraintTrackingWorker::class.java, "workerParameters").get(this) as WorkerParameters

internal val CoroutineWorker.a: CompletableJob
    get() = field(CoroutineWorker::class.java, "job").get(this) as CompletableJob

@Suppress("UNCHECKED_CAST")
internal val CoroutineWorker.b: SettableFuture<ListenableWorker.Result>
    get() = field(CoroutineWorker::class.java, "future").get(this) as SettableFuture<ListenableWorker.Result>

/** The future's result; a cancelled future's value is given as a Cancellation. */
internal val AbstractFuture<*>.value: Any?
    get() {
        val v = field(AbstractFuture::class.java, "value").get(this)
        if (v == null || v.javaClass.simpleName != "Cancellation") return v
        return Cancellation(field(v.javaClass, "wasInterrupted").getBoolean(v), field(v.javaClass, "cause").get(v) as Throwable?)
    }

internal fun Data.b(key: String): String? = getString(key)

internal fun WorkerFactory.a(context: android.content.Context, className: String, params: WorkerParameters): ListenableWorker? =
    createWorkerWithDefaultFallback(context, className, params)

/** Completes this future with the outcome of another one (SettableFuture.setFuture). */
@Suppress("UNCHECKED_CAST")
internal fun <V> SettableFuture<V>.setFrom(future: com.google.common.util.concurrent.ListenableFuture<*>): Boolean =
    setFuture(future as com.google.common.util.concurrent.ListenableFuture<out V>)
