package w7;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * AndroidX's ViewBindings.findChildViewById under the name that the binding classes give it.
 */
public final class a_2 {

    private a_2() {
    }

    public static <T extends View> T c(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
