package app.image.transform;

import android.graphics.Bitmap;

import coil.bitmap.BitmapPool;
import coil.size.Size;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The interface for transforming [Bitmap]s.
 */
public interface Transformation {

    /**
     * This is a Kotlin suspend signature. The implementations here return the output bitmap
     * directly instead of suspending.
     */
    @Nullable
    Object transform(@NotNull BitmapPool pool, @NotNull Bitmap input,
            @NotNull Size size, @NotNull Continuation <? super Bitmap> continuation);

    /** A key that identifies this transformation and its parameters. */
    @NotNull
    String getKey();
}
