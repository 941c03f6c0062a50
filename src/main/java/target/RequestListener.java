/*
 * Callbacks for an image request's start, success and error, each given a drawable.
 */
package target;

import android.graphics.drawable.Drawable;

public interface RequestListener {
    void onSuccess(Drawable drawable);

    void onError(Drawable errorDrawable);

    void onStart(Drawable placeholderDrawable);
}
