/*
 * Divides k by d, passes the quotient through the codec's squareSigned and multiplies the result
 * by s.
 */
package com.quavolin.ayadidoctor.ui.fragment.preview;

import app.util2.Base83Codec;

public final class FloatScaler {
    public static float scaleByFactor(float k, float d, Base83Codec codec, float s) {
        return codec.squareSigned(k / d) * s;
    }
}
