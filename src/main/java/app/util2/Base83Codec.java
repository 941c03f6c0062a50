/*
 * Maps an 83-character alphabet to digit values and reads runs of those characters as base-83
 * integers, and converts colour channels between 8-bit sRGB and linear floats. The alphabet map is
 * built once in the static initializer, and decode83 is the only method here that reads it.
 * cosineBasis writes and reads cosine values in an array that the caller owns, laid out row by
 * row.
 */
package app.util2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class Base83Codec {
    /**
     * Shared instance through which callers reach the methods, none of which keep per-instance
     * state.
     */
    public static final Base83Codec instance = new Base83Codec();
    public static final Map<Character, Integer> charIndexMap;
    public static final HashMap<Integer, double[]> decodeCache;
    public static final HashMap<Integer, double[]> encodeCache;

    static {
        // Digit values follow list order: '0' to '9' are 0 to 9, 'A' is 10, 'a' is 36, '#' is 62
        // and '~' is 82.
        Iterable characters = CollectionsKt.listOf(new Character[]{Character.valueOf('0'), Character.valueOf('1'), Character.valueOf('2'), Character.valueOf('3'), Character.valueOf('4'), Character.valueOf('5'), Character.valueOf('6'), Character.valueOf('7'), Character.valueOf('8'), Character.valueOf('9'), Character.valueOf('A'), Character.valueOf('B'), Character.valueOf('C'), Character.valueOf('D'), Character.valueOf('E'), Character.valueOf('F'), Character.valueOf('G'), Character.valueOf('H'), Character.valueOf('I'), Character.valueOf('J'), Character.valueOf('K'), Character.valueOf('L'), Character.valueOf('M'), Character.valueOf('N'), Character.valueOf('O'), Character.valueOf('P'), Character.valueOf('Q'), Character.valueOf('R'), Character.valueOf('S'), Character.valueOf('T'), Character.valueOf('U'), Character.valueOf('V'), Character.valueOf('W'), Character.valueOf('X'), Character.valueOf('Y'), Character.valueOf('Z'), Character.valueOf('a'), Character.valueOf('b'), Character.valueOf('c'), Character.valueOf('d'), Character.valueOf('e'), Character.valueOf('f'), Character.valueOf('g'), Character.valueOf('h'), Character.valueOf('i'), Character.valueOf('j'), Character.valueOf('k'), Character.valueOf('l'), Character.valueOf('m'), Character.valueOf('n'), Character.valueOf('o'), Character.valueOf('p'), Character.valueOf('q'), Character.valueOf('r'), Character.valueOf('s'), Character.valueOf('t'), Character.valueOf('u'), Character.valueOf('v'), Character.valueOf('w'), Character.valueOf('x'), Character.valueOf('y'), Character.valueOf('z'), Character.valueOf('#'), Character.valueOf('$'), Character.valueOf('%'), Character.valueOf('*'), Character.valueOf('+'), Character.valueOf(','), Character.valueOf('-'), Character.valueOf('.'), Character.valueOf(':'), Character.valueOf(';'), Character.valueOf('='), Character.valueOf('?'), Character.valueOf('@'), Character.valueOf('['), Character.valueOf(']'), Character.valueOf('^'), Character.valueOf('_'), Character.valueOf('{'), Character.valueOf('|'), Character.valueOf('}'), Character.valueOf('~')});
        int index = 0;
        Collection pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(characters, 10));
        for (Object value : characters) {
            int current = index;
            index += 1;
            // Guards the running index against int overflow, which 83 items cannot reach.
            if (current < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            pairs.add(new kotlin.Pair<>(Character.valueOf(((Character) value).charValue()), current));
        }
        charIndexMap = MapsKt.toMap(pairs);
        decodeCache = new HashMap<Integer, double[]>();
        encodeCache = new HashMap<Integer, double[]>();
    }

    /**
     * Reads the characters from start to end-1 as base-83 digits, most significant first. For "1A"
     * the result is 1*83 + 10 = 93, and an empty range returns 0.
     */
    public final int decode83(String string, int start, int end) {
        int result = 0;
        int index = start;
        while (index < end) {
            Integer value = charIndexMap.get(string.charAt(index));
            int digit = value == null ? -1 : value;
            index++;
            // characters outside the alphabet are skipped
            if (digit != -1) {
                result = result * 83 + digit;
            }
        }
        return result;
    }

    /**
     * With valueNeeded true, computes cos(pi*i*j/scale) into cache[width*j + i]; otherwise it
     * returns the value already stored there, so the array must reach that index. For example,
     * i=1, j=2, scale=4 gives cos(pi/2), about 0.
     */
    public final double cosineBasis(double[] cache, boolean valueNeeded, int i, int width, int j, int scale) {
        if (valueNeeded) {
            cache[width * j + i] = Math.cos(j * 3.141592653589793 * (double)i / (double)scale);
        }
        return cache[width * j + i];
    }

    public final int linearToSrgb(float value) {
        float srgb;
        // Clamps to 0..1 first, so out-of-range input maps to 0 or 255.
        float v = value < 0.0f ? 0.0f : (value > 1.0f ? 1.0f : value);
        if (v <= 0.0031308f) {
            srgb = v * 12.92f * 255.0f;
        } else {
            // 0.41666666 is 1/2.4, the sRGB encoding exponent; an input of 1.0 gives (1.055 -
            // 0.055) * 255 = 255.
            float p = (float)Math.pow(v, 0.41666666f);
            srgb = (1.055f * p - 0.055f) * 255.0f;
        }
        // Adding 0.5 before truncating rounds to the nearest value, so 127.6 becomes 128.
        return (int)(srgb + 0.5f);
    }

    public final float squareSigned(float d) {
        // Squares while keeping the sign: -0.5 gives -0.25 and 0.5 gives 0.25.
        return Math.copySign((float)Math.pow(d, 2.0f), d);
    }

    public final float srgbToLinear(int value) {
        float number = (float)value / 255.0f;
        // Inverse of linearToSrgb: 255 gives 1.0 and 0 gives 0, and inputs up to 10 use the linear
        // segment.
        return number <= 0.04045f ? number / 12.92f : (float)Math.pow((number + 0.055f) / 1.055f, 2.4f);
    }
}
