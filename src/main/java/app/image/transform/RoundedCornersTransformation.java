/*
 * Draws the input into a bitmap whose corners are rounded with four independent radii. The output
 * size comes from the requested Size: a PixelSize gives the requested aspect ratio at the input's
 * own scale, and OriginalSize keeps the input's dimensions. The input is centred through a
 * shader's local matrix and painted only inside a rounded-rectangle path.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import coil.bitmap.BitmapPool;
import coil.size.OriginalSize;
import coil.size.PixelSize;
import coil.size.Scale;
import coil.size.Size;
import app.image.size.UnsupportedSizeException;

import coil.decode.DecodeUtils;

import app.util.FeedbackUtils;
import kotlin.math.MathKt;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoundedCornersTransformation implements Transformation {
    /**
     * Corner radii in output pixels. The constructor checks that all four are >= 0.
     */
    public final float topLeft;
    public final float topRight;
    public final float bottomLeft;
    public final float bottomRight;

    /**
     * All radii zero: the output is a plain rectangle, so only the size and crop logic has any
     * effect.
     */
    public RoundedCornersTransformation() {
        this(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public RoundedCornersTransformation(float topLeft, float topRight, float bottomLeft,
                                        float bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        // Any negative radius throws. A NaN also fails the >= comparison, so it is rejected too.
        boolean allGreaterThanZero = topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0;
        if (!allGreaterThanZero) {
            throw new IllegalArgumentException("All radii must be >= 0.".toString());
        }
    }

    @Nullable
    @Override
    public Object transform(@NotNull BitmapPool pool, @NotNull Bitmap input, @NotNull Size size, @NotNull Continuation<? super Bitmap> continuation) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        int outputWidth, outputHeight;
        if (size instanceof PixelSize) {
            PixelSize pixelSize = (PixelSize) size;
            // Scale factor that makes the input fill the requested size.
            double multiplier = DecodeUtils.computeSizeMultiplier(input.getWidth(), input.getHeight(),
                    pixelSize.getWidth(), pixelSize.getHeight(), Scale.FILL);
            // Dividing by the multiplier keeps the input's scale and takes the request's aspect
            // ratio: 100/0.5 gives a 200x200 output, which is never wider or taller than the input
            // except through rounding.
            outputWidth = MathKt.roundToInt(pixelSize.getWidth() / multiplier);
            outputHeight = MathKt.roundToInt(pixelSize.getHeight() / multiplier);
        } else if(size instanceof OriginalSize) {
            outputWidth = input.getWidth();
            outputHeight = input.getHeight();
        } else throw new UnsupportedSizeException();

        Bitmap output = pool.get(outputWidth, outputHeight, FeedbackUtils.getBitmapConfig(input));

        Canvas canvas = new Canvas(output);
        // Clears the whole bitmap, so the area outside the rounded path stays fully transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Matrix matrix = new Matrix();
        // Centres the input. In the example, x is (200-400)/2 = -100 and y is 0, so the middle 200
        // columns are shown.
        matrix.setTranslate(
                (outputWidth - (float) input.getWidth()) / 2.0f,
                (outputHeight - (float) input.getHeight()) / 2.0f
        );
        // CLAMP repeats the edge pixels wherever the output reaches past the input, for example by
        // one pixel after rounding.
        BitmapShader bitmapShader = new BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);

        // addRoundRect reads x/y radius pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. That differs from the field order, which has bottomLeft
        // before bottomRight.
        float[] radii = {
                this.topLeft, this.topLeft,
                this.topRight, this.topRight,
                this.bottomRight, this.bottomRight,
                this.bottomLeft, this.bottomLeft
        };
        RectF rect = new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight());
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);

        return output;
    }

    @NotNull
    @Override
    public String getKey() {
        // The key includes all four radii, so transformations with different radii produce
        // different keys.
        return RoundedCornersTransformation.class.getName() + '-' + this.topLeft + ',' +
                this.topRight + ',' + this.bottomLeft + ',' + this.bottomRight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation that = (RoundedCornersTransformation) other;
            // Exact float comparison of each radius. hashCode uses the same four fields in the
            // same order.
            return this.topLeft == that.topLeft && this.topRight == that.topRight
                    && this.bottomLeft == that.bottomLeft && this.bottomRight == that.bottomRight;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(topLeft);
        result = 31 * result + Float.floatToIntBits(topRight);
        result = 31 * result + Float.floatToIntBits(bottomLeft);
        result = 31 * result + Float.floatToIntBits(bottomRight);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "RoundedCornersTransformation(topLeft=" + topLeft + ", topRight=" + topRight +
                ", bottomLeft=" + bottomLeft + ", bottomRight=" + bottomRight + ')';
    }
}
