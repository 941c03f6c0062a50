/*
 * Builds a fresh throwable from a no-argument constructor and sets the given throwable as its
 * cause; any failure yields null.
 */
package writer

import java.lang.reflect.Constructor

internal class DefaultThrowableFactory(val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? {
        return try {
            (constructor.newInstance() as Throwable).apply {
                initCause(e)
            }
        } catch (reflectiveOperationException: Throwable) {
            null // don't do anything
        }
    }
}
