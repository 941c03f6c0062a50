package app.image.transform;

import android.graphics.Canvas;

import org.jetbrains.annotations.NotNull;

/** Perform transformations on a [Canvas]. */
public interface CanvasTransformer {

    /**
     * Draws onto the given canvas and returns the resulting opacity.
     */
    Opacity transform(@NotNull Canvas canvas);
}
