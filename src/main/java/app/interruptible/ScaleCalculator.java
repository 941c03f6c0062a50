package app.interruptible;

import coil.decode.DecodeUtils;
import coil.size.Scale;

/**
 * Coil's DecodeUtils under the name that the files give it.
 */
public final class ScaleCalculator {

    private ScaleCalculator() {
    }

    public static double computeSizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, Scale scale) {
        return DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale);
    }
}
