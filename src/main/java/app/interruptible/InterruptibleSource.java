package app.interruptible;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Source that interrupts the reading thread when the given job completes.
 */
public final class InterruptibleSource extends ForwardingSource implements Function1 {

    /**
     * State machine shared by the job callback and the reading thread; every change goes through
     * compare-and-set on state.
     */
    private static final int suspendedState = 0;
    private static final int normalResumedState = 1;
    private static final int suspendedResumedState = 2;
    private static final int waitingForInterruptedState = 3;
    private static final int interruptingState = 4;
    private static final int canceledState = 5;

    public final AtomicInteger state = new AtomicInteger(normalResumedState);
    /**
     * The thread that constructs this is the one later interrupted, so construct it on the thread
     * that will read.
     */
    public final Thread thread = Thread.currentThread();

    /**
     * Registers with the job first, so invoke may run before the loop below. A suspended or
     * suspendedResumed state here throws IllegalStateException.
     */
    public InterruptibleSource(CancellableContinuation<?> job, Source delegate) {
        super(delegate);
        job.invokeOnCancellation(this);

        // The job may already have moved the state on; only a normally resumed state is left as it is.
        while (true) { // lock-free loop on state
            int i = state.get();
            switch (i) {
                case normalResumedState:
                    if (state.compareAndSet(i, normalResumedState)) {
                        return;
                    }
                    break;
                case waitingForInterruptedState:
                case interruptingState:
                case canceledState:
                    return;
                default:
                    illegalState(i);
            }
        }
    }

    @Override
    public Object invoke(Object cause) {
        // Runs when the job completes. During a read the thread is interrupted at once. Outside a
        // read the interrupt is only recorded, and the next read's setSuspended call delivers it.
        while (true) { // lock-free loop on state
            int i = state.get();
            switch (i) {
                case suspendedState: // suspended -> interrupting
                    if (!state.compareAndSet(i, interruptingState)) continue;
                    thread.interrupt();
                    // Canceled is published only after interrupt(), so callers spinning on
                    // interruptingState clear a flag that is already set.
                    state.set(canceledState);
                    return Unit.INSTANCE;
                case normalResumedState: // normalResumed -> waitingForInterrupted
                    if (!state.compareAndSet(i, waitingForInterruptedState)) continue;
                    return Unit.INSTANCE;
                case suspendedResumedState:
                case waitingForInterruptedState:
                case interruptingState:
                case canceledState:
                    return Unit.INSTANCE;
                default:
                    return illegalState(i);
            }
        }
    }

    /**
     * Valid only from suspended or waitingForInterrupted. Afterwards invoke no longer interrupts,
     * and setSuspended or h0 throw IllegalStateException.
     */
    public final void resume() {
        while (true) { // lock-free loop on state
            int i = state.get();
            switch (i) {
                case suspendedState:
                case waitingForInterruptedState:
                    if (state.compareAndSet(i, suspendedResumedState)) return;
                    break;
                case interruptingState:
                    continue;
                case canceledState:
                    Thread.interrupted(); // Clean interrupted flag.
                    return;
                default:
                    illegalState(i);
            }
        }
    }

    public final Void illegalState(int i) {
        throw new IllegalStateException("Illegal state: " + i);
    }

    public final void setSuspended(boolean suspend) {
        while (true) { // lock-free loop on state
            int i = state.get();
            switch (i) {
                case suspendedState:
                case normalResumedState: {
                    int s = suspend ? suspendedState : normalResumedState;

                    if (state.compareAndSet(i, s)) {
                        return;
                    }
                    break;
                }
                case waitingForInterruptedState:
                    // the job completed while reading: interrupt the reading thread now
                    if (state.compareAndSet(i, interruptingState)) {
                        thread.interrupt();
                        state.set(canceledState);
                        return;
                    }
                    break;
                case interruptingState:
                    continue;
                case canceledState:
                    Thread.interrupted(); // Clean interrupted flag.
                    return;
                default:
                    illegalState(i);
            }
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            setSuspended(true);
            return super.read(sink, byteCount);
        } finally {
            // Runs even when the read throws, so normalResumedState is restored and a later job
            // completion is only recorded until the next read.
            setSuspended(false);
        }
    }
}
