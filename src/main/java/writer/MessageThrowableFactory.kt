/*
 * Like the no-argument factory, but passes the original's message, possibly null, to a
 * one-argument constructor; any failure returns null.
 */
package writer

import java.lang.reflect.Constructor

internal class MessageThrowableFactory(val constructor: Constructor<*>)
    : Function1<Throwable, Throwable?> {

    override fun invoke(e: Throwable): Throwable? {
        return try {
            (constructor.newInstance(e.message) as Throwable).apply {
                initCause(e)
            }
        } catch (t: Throwable) {
            null
        }
    }
}
