/*
 * Full-screen dialog with a transparent background that shows a Bitmap, passed in its arguments
 * under the key "image", inside a zoom view, with a close button that dismisses it.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.quavolin.shared.databinding.FragmentViewImageBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog to view the selected image
 */
public final class ImageDialogFragment extends BaseDialogFragment<FragmentViewImageBinding> {
    @Override
    public boolean isFullScreenStyle() {
        return true;
    }

    @Override
    public boolean isTransparentBackground() {
        return true;
    }

    public ImageDialogFragment() {
        super(FragmentViewImageBinding.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().closeBtn.setOnClickListener(v -> dismiss());
        Bundle bundle = getArguments();
        // With no arguments or no "image" entry the dialog still opens with an empty zoom view,
        // and only the close button is wired.
        if (bundle != null) {
            Bitmap bitmap = (Bitmap) bundle.getParcelable("image");
            if (bitmap != null) {
                getBinding().zoomView.setImageBitmap(bitmap);
            }
        }
    }

    public static final ImageDialogFragment Companion = null;
    /**
     * Tag built from the fully qualified class name, so each dialog type gets its own distinct
     * tag.
     */
    public static final String TAG = ImageDialogFragment.class.getName();
}
