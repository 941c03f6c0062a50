/*
 * Adds nothing to ContextWrapper; every call is passed on to the base context given to the
 * constructor.
 */
package app.util2;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextWrapper
extends ContextWrapper {
    public AppContextWrapper(Context base) {
        super(base);
    }
}
