/*
 * Produces a grayscale copy of a bitmap, the same size as the input, by drawing it through a
 * colour filter with saturation 0. The filter is built once in the static initializer and shared
 * by every instance and call.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import coil.bitmap.BitmapPool;
import coil.size.Size;

import app.util.FeedbackUtils;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GrayscaleTransformation implements Transformation {

    /**
     * Assigned in the static block at the end of the class, so it is ready before any transform
     * runs.
     */
    @Deprecated
    public static final ColorMatrixColorFilter grayscaleFilter;

    @Nullable
    @Override
    public Object transform(@NotNull BitmapPool pool, @NotNull Bitmap input, @NotNull Size size, @NotNull Continuation<? super Bitmap> continuation) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(grayscaleFilter);

        // The output has the input's exact dimensions, so the draw below needs no scaling or
        // offset.
        Bitmap output = pool.get(input.getWidth(), input.getHeight(), FeedbackUtils.getBitmapConfig(input));

        Canvas canvas = new Canvas(output);
        // Drawn at the origin with the grayscale filter, so each pixel is converted once and alpha
        // is left as it is.
        canvas.drawBitmap(input, 0.0f, 0.0f, paint);
        return output;
    }

    @NotNull
    @Override
    public String getKey() {
        return GrayscaleTransformation.class.getName();
    }

    /**
     * Instances carry no parameters, so any two are equal. This matches getKey and hashCode, which
     * depend only on the class.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return GrayscaleTransformation.class.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "GrayscaleTransformation()";
    }

    static {
        // With saturation 0, the matrix gives all three colour channels the same weighted sum of
        // the input's red, green and blue.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        grayscaleFilter = new ColorMatrixColorFilter(cm);
    }
}
