package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [CoroutineScope] tied to a [Lifecycle]
 */
public abstract class LifecycleCoroutineScope internal constructor(): CoroutineScope {
    /**
     * The [Lifecycle] that this [LifecycleCoroutineScope] tied to.
     */
    public abstract val lifecycle: Lifecycle

    /**
     * Launches and runs the given block when the [Lifecycle] controlling this
     * [LifecycleCoroutineScope] is at least in [Lifecycle.State.STARTED] state.
     *
     * @see Lifecycle.whenStateAtLeast
     */
    public fun launchWhenStarted(
        block: suspend CoroutineScope.() -> Unit
    ): Job = launch {
        // This call runs inside launch, so cancelling the returned Job cancels block and the
        // whenStateAtLeast wait around it.
        lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
    }
}
