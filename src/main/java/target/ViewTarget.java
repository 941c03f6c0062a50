/*
 * Extends Coil's ViewTarget with one extra reset operation for implementers.
 */
package target;

import android.view.View;

public interface ViewTarget<T extends View> extends coil.target.ViewTarget<T> {

    void reset();
}
