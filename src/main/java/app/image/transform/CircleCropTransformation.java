/*
 * Crops a bitmap to a centred circle whose diameter is the input's shorter side. It first draws a
 * filled circle as a mask on a square pooled bitmap, then composites the input into that mask with
 * SRC_IN.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import coil.bitmap.BitmapPool;
import coil.size.Size;

import app.util.FeedbackUtils;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CircleCropTransformation implements Transformation {
    /**
     * Shared by every call. SRC_IN keeps a source pixel only where the destination already has
     * coverage, which here is the circle drawn just before.
     */
    @Deprecated
    public static final PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    @Nullable
    @Override
    public Object transform(@NotNull BitmapPool pool, @NotNull Bitmap input, @NotNull Size size,
                            @NotNull Continuation<? super Bitmap> continuation) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The shorter side sets the output size, so the circle always fits. For example, a 200x100
        // input gives minEdge 100 and radius 50.
        int minEdge = Math.min(input.getWidth(), input.getHeight());
        float radius = minEdge / 2.0f;

        Bitmap output = pool.get(minEdge, minEdge, FeedbackUtils.getBitmapConfig(input));

        Canvas canvas = new Canvas(output);
        // This mask is drawn with the paint's default colour; SRC_IN uses only its alpha, so the
        // colour never reaches the output.
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(CircleCropTransformation.srcInXfermode);
        // Centring offsets: for the 200x100 example, the input is drawn at (50-100, 50-50) = (-50,
        // 0), so 50 columns are cut from each side.
        canvas.drawBitmap(
                input,
                radius - (input.getWidth() / 2.f),
                radius - (input.getHeight() / 2.f),
                paint
        );
        return output;
    }

    @NotNull
    @Override
    public String getKey() {
        return CircleCropTransformation.class.getName();
    }

    /**
     * Instances carry no parameters, so any two are equal, matching the constant key and hash
     * code.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        return CircleCropTransformation.class.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "CircleCropTransformation()";
    }
}
