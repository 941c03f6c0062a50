/*
 * Material edge treatment with two shapes chosen by edgeType. Type 0 draws a cubic curve whose
 * depth scales with interpolation, and any other type draws a pointed notch from three line
 * segments. The constructor trims cutSize by 0.001 only for type 1, and a() is true only for type
 * 1.
 */
package app.ui.profile;

import com.google.android.material.shape.ShapePath;

import kotlin.jvm.internal.Intrinsics;

public final class CutoutEdgeTreatment extends com.google.android.material.shape.EdgeTreatment {

    public final float cutSize;
    public final int edgeType;

    public CutoutEdgeTreatment(float cutSize, int edgeType) {
        this.edgeType = edgeType;

        switch (this.edgeType) {
            case 1:
                this.cutSize = cutSize - 0.001f;
                break;
            case 0:
            default:
                this.cutSize = cutSize;
        }
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        switch (edgeType) {
            default:
                // For cutSize 10, shiftVertical = √2·10/2 ≈ 7.07 and shiftHorizontal = √(100−50) ≈
                // 7.07. The apex sits at y = −(14.14−10) ≈ −4.14 and the side points at about
                // 2.93. This branch ignores length and interpolation.
                double cosAngle = Math.sqrt(2d);
                float shiftVertical = (float) (cosAngle * cutSize / 2f);
                float shiftHorizontal = (float) Math.sqrt(Math.pow(cutSize, 2) - Math.pow(shiftVertical, 2d));
                shapePath.lineTo(center - shiftVertical, (float) -(cosAngle * cutSize - cutSize) + shiftHorizontal);
                shapePath.lineTo(center, (float) -(cosAngle * cutSize - cutSize));
                shapePath.lineTo(center + shiftVertical, (float) -(cosAngle * cutSize -  cutSize) + shiftHorizontal);
                break;
            case 0:
                Intrinsics.checkNotNullParameter(shapePath, "shapePath");
                // The local cutSize shadows the field with the scaled depth. For cutSize 8 and
                // interpolation 0.5, the path goes to (0,4), then curves with controls (0,4) and
                // (center,−4) to (length,4). Interpolation 0 gives a flat edge at y 0.
                shapePath.lineTo(0f, cutSize * interpolation);
                float cutSize = this.cutSize * interpolation;
                shapePath.cubicToPoint(0.0f, cutSize, center, -this.cutSize * interpolation, length, cutSize);
        }
    }

    public boolean a() {
        switch (edgeType) {
            case 1:
                return true;
            case 0:
            default:
                return false;
        }
    }
}
