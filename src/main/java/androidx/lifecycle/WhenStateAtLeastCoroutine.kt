package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs the given [block] on a [PausingDispatcher] whose queue is controlled by this [Lifecycle]
 * and [minState] through a [LifecycleController].
 *
 * @param minState [Lifecycle.State] to run the [block]
 * @param block The block to run when the [Lifecycle] is at least in [minState] state.
 * */
public suspend fun Lifecycle.whenStateAtLeast(
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): Unit = withContext(Dispatchers.Main.immediate) {
    // The controller is given this job, so a caller context without a Job fails here rather than
    // later.
    val job = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
    val dispatcher = PausingDispatcher()
    val controller = LifecycleController(this@whenStateAtLeast, minState, dispatcher.b, job)
    try {
        withContext(dispatcher, block)
    } finally {
        // Runs whether block completes, throws or is cancelled.
        controller.a()
    }
}
