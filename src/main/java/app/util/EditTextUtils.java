/*
 * Static helpers in four groups: resolving theme colors and attributes, blending colors, wiring a
 * toolbar's navigation icon, tint and click callback, small value and text conversions, and
 * writing fields into a Parcel. Every toolbar overload ends in the four-argument
 * setupToolbarNavigation, some first passing through setupToolbarNavigationWithDefaults, which
 * swaps in default resources by mask. The Parcel writers share one layout: beginHeader writes the
 * field id with a placeholder size, the payload follows, then finishHeader goes back and patches
 * the real byte count. A null value writes either nothing or a bare header of size 0.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.util.Util;

import com.quavolin.ayadidoctor.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import w6.f_2;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;


public class EditTextUtils {

    /**
     * resolveOrThrow fails when the attribute is absent from the view's theme; the view's
     * canonical class name goes along as the component name for that failure.
     */
    public static int getAttrColor(View view, int attr) {
        var context = view.getContext();
        var tag = view.getClass().getCanonicalName();
        return MaterialAttributes.resolveOrThrow(context, attr, tag);
    }

    /**
     * The argument named alpha is used as a whole color: its own alpha is scaled by factor, then
     * the result is composited over color. Example: alpha 0x80FF0000 (alpha 128) with factor 0.5
     * gives 0x40FF0000 laid over color. A factor above 1 can push the alpha past 255.
     */
    public static int applyAlpha(int color, int alpha, float factor) {
        var layerColor = ColorUtils.setAlphaComponent(alpha, Math.round(Color.alpha(alpha) * factor));
        return ColorUtils.compositeColors(layerColor, color);
    }

    public static final void setupToolbarNavigation(Toolbar toolbar, int iconRes, int colorAttr, kotlin.jvm.functions.Function0<Unit> listener) {
        var context = toolbar.getContext();
        // colorAttr goes to ContextCompat.getColor, so it must be a color resource id, not a theme
        // attribute.
        var color = ContextCompat.getColor(context, colorAttr);
        var drawable = ContextCompat.getDrawable(context, iconRes);
        // A missing drawable stops here with a NullPointerException before the toolbar is touched.
        Intrinsics.checkNotNull(drawable);
        drawable.setTint(color);
        toolbar.setNavigationIcon(drawable);
        // The clicked view is ignored; each click calls the listener with no arguments.
        toolbar.setNavigationOnClickListener(view -> listener.invoke());
    }

    public static void setupNavigationIcon(Toolbar toolbar, int iconRes, int colorRes, kotlin.jvm.functions.Function0<Unit> listener) {
        setupToolbarNavigation(toolbar, iconRes, colorRes, listener);
    }

    /**
     * Forwards the mask untouched; with 0 both iconRes and colorRes are kept, with 3 both are
     * replaced.
     */
    public static void setupToolbarNavigation(Toolbar toolbar, int iconRes, int colorRes, kotlin.jvm.functions.Function0<Unit> listener, int defaultValue) {
        setupToolbarNavigationWithDefaults(toolbar, iconRes, colorRes, listener, defaultValue);
    }

    public static void setNavigationClickListener$default(Toolbar toolbar, int iconRes, int colorRes, kotlin.jvm.functions.Function0<Unit> listener, int defaultValue) {
        setupToolbarNavigationWithDefaults(toolbar, iconRes, colorRes, listener, defaultValue);
    }

    public static float clamp(float value, float min, float max) {
        // The min test runs first, so when min exceeds max the result is min: clamp(5, 10, 0)
        // returns 10. A NaN value fails both comparisons and comes back unchanged.
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    public static int clampInt(int value, int min, int max) {
        // Same order as clamp: clampInt(5, 10, 0) returns 10.
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    public static boolean safeEquals(Object e, Object obj) {
        // Two nulls are equal; a null e against a non-null obj is not. Otherwise the answer is e's
        // own equals, so the argument order matters for asymmetric equals.
        return (e == obj) || (e != null && e.equals(obj));
    }

    public static int resolveAttrData(Context context, int attr, int defaultValue) {
        // resolve yields null when the theme lacks the attribute. The raw data field's meaning
        // depends on the value's type, such as a color int or a dimension.
        var value = MaterialAttributes.resolve(context, attr);
        return value != null ? value.data : defaultValue;
    }

    public static DataSpec createRtpSource(int port) {
            var rtpUrl = Util.formatInvariant("%s:%d", "rtp://0.0.0.0", Integer.valueOf(port));
        return new DataSpec(Uri.parse(rtpUrl));
    }

    public static f_2 collectByKeys(
            f_2 path,
            String[] keys,
            Map<String, f_2> map
    ) {
        // With no path, zero keys (null or empty) yields null. One key returns the map's value
        // itself, which is null for an unknown key. Several keys build a new f_2 and pass each
        // looked-up value, nulls included, to a.
        if (path == null) {
            if (keys == null) return null;
            if (keys.length == 1) {
                return map.get(keys[0]);
            } else if (keys.length > 1) {
                path = new f_2();
                for (var key : keys) {
                    var mapped = map.get(key);
                    path.a(mapped);
                }
            }
        } else {
            // With a path, each key's value is passed to a in key order and the same path is
            // returned; null or empty keys leave it untouched. map must be non-null whenever keys
            // is non-empty.
            if (keys != null && keys.length == 1) {
                var mapped = map.get(keys[0]);
                path.a(mapped);
            } else if (keys != null && keys.length > 1) {
                for (var key : keys) {
                    var mapped = map.get(key);
                    path.a(mapped);
                }
            }
        }
        return path;
    }

    // Bit 1 of the mask selects the default icon, bit 2 the default color.
    public static void setupToolbarNavigationWithDefaults(Toolbar toolbar, int iconRes, int colorAttr, kotlin.jvm.functions.Function0 listener, int defaultValue) {
        int iconDefaultFlag = 1;
        if ((defaultValue & iconDefaultFlag) != 0) {
            iconRes = R.drawable.ic_round_arrow_back_24;
        }
        if ((defaultValue & 2) != 0) {
            colorAttr = R.color.primary;
        }
        // Bits above the low two are ignored: a mask of 4 keeps both arguments.
        setupToolbarNavigation(toolbar, iconRes, colorAttr, listener);
    }

    public static final Map<String, Object> jsonToMap(JSONObject jsonObject) throws JSONException {
        var keys = jsonObject.keys();
        // A LinkedHashMap keeps the keys in the order the iterator gives them.
        var mapOf = new LinkedHashMap<String, Object>();
        while (keys.hasNext()) {
            var k = keys.next();
            // Values are copied one level deep: nested JSONObject and JSONArray values stay as
            // they are, and JSONObject.NULL stays as that sentinel rather than Java null.
            var value = jsonObject.get(k);
            mapOf.put(k, value);
        }
        return mapOf;
    }

    public static final String getTrimmedText(Editable editable) {
        // String.valueOf turns a null Editable into the text "null", unlike toText, which gives
        // "". Kotlin's trim strips whitespace from both ends.
        return kotlin.text.StringsKt.trim(String.valueOf(editable)).toString();
    }

    /** The text as typed, untrimmed; "" for none. The two names are those the callers use. */
    public static String toText(Editable editable) {
        return editable == null ? "" : editable.toString();
    }

    /**
     * Same result as toText: untrimmed, "" for null. textOf is the trimmed counterpart.
     */
    public static String getText(Editable editable) {
        return toText(editable);
    }

    public static final String textOf(Editable editable) {
        return getTrimmedText(editable);
    }

    public static void writeBundleField(Parcel parcel, int fieldId, 
                                               Bundle bundle, boolean writeNull) {
        // A null value with writeNull writes one int holding just fieldId (size 0); without
        // writeNull the field is left out entirely.
        if (bundle == null) {
            if (writeNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        
        int headerStart = beginHeader(parcel, fieldId);
        parcel.writeBundle(bundle);
        finishHeader(parcel, headerStart);
    }

    public static void writeByteArrays(Parcel parcel, int fieldId, 
                                              byte[][] arrays, boolean writeNull) {
        if (arrays == null) {
            if (writeNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        
        int headerStart = beginHeader(parcel, fieldId);
        int length = arrays.length;
        // The count comes first so a reader knows how many arrays follow; writeByteArray adds each
        // array's own length, -1 for a null entry.
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            parcel.writeByteArray(arrays[index]);
        }
        finishHeader(parcel, headerStart);
    }

    public static void writeBinder(Parcel parcel, int fieldId, 
                                          IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        
        int headerStart = beginHeader(parcel, fieldId);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, headerStart);
    }

    public static void writeIntArrayField(Parcel parcel, int fieldId, 
                                                 int[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        
        int headerStart = beginHeader(parcel, fieldId);
        // writeIntArray carries its own length, so the header size covers that length plus the
        // ints.
        parcel.writeIntArray(values);
        finishHeader(parcel, headerStart);
    }

    public static void writeParcelableField(Parcel parcel, int fieldId, 
                                                   Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        
        int headerStart = beginHeader(parcel, fieldId);
        // The parcelable writes straight into the field with no size prefix of its own, unlike
        // array elements, which go through writeNestedParcelable.
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, headerStart);
    }

    public static void writeStringField(Parcel parcel, int fieldId, 
                                               String str, boolean writeNull) {
        if (str == null) {
            if (writeNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        
        int headerStart = beginHeader(parcel, fieldId);
        parcel.writeString(str);
        finishHeader(parcel, headerStart);
    }

    public static void writeStringListField(Parcel parcel, int fieldId, 
                                                   List<String> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        
        int headerStart = beginHeader(parcel, fieldId);
        // writeStringList records the list length ahead of the strings.
        parcel.writeStringList(list);
        finishHeader(parcel, headerStart);
    }

    public static <T extends Parcelable> void writeParcelableArrayField(Parcel parcel, int fieldId, 
                                                                               T[] parcelables, int flags, boolean writeNull) {
        if (parcelables == null) {
            if (writeNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }
        
        int headerStart = beginHeader(parcel, fieldId);
        int length = parcelables.length;
        // A leading element count, then per element either a lone int 0 for null or a
        // size-prefixed body.
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, parcelable, flags);
            }
        }
        finishHeader(parcel, headerStart);
    }

    // Writes a field header with a placeholder size and returns where the payload starts.
    public static int beginHeader(Parcel parcel, int fieldId) {
        // All ones in the high 16 bits marks that the size sits in the next int; fieldId must fit
        // in the low 16 bits or it merges into that marker.
        parcel.writeInt(fieldId | 0xffff0000);
        parcel.writeInt(0);
        // Example: starting at position 100, the two ints fill 100 to 107 and 108 is returned.
        return parcel.dataPosition();
    }

    // Small sizes share the int with the field id; larger ones get a separate int.
    public static void writeHeader(Parcel parcel, int fieldId, int size) {
        // 65535 itself takes the long form, because packing it would give 0xffff in the high bits,
        // the long-form marker. Packed example: field 3, size 8 gives 0x00080003.
        if (size >= 65535) {
            parcel.writeInt(fieldId | 0xffff0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(fieldId | (size << 16));
        }
    }

    // Writes a placeholder, then overwrites it with the size of the written parcelable.
    public static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, 
                                                                           T parcelable, int flags) {
        int sizePosition = parcel.dataPosition();
        parcel.writeInt(1);
        // Example: placeholder at 40, body 44 to 64, so 20 is written at 40.
        int startPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        parcel.writeInt(endPosition - startPosition);
        // Returning to the end keeps later writes after the body instead of over it.
        parcel.setDataPosition(endPosition);
    }

    // Fills in the payload size of the header written by beginHeader.
    public static void finishHeader(Parcel parcel, int headerStart) {
        int dataPosition = parcel.dataPosition();
        // headerStart - 4 is the placeholder int from beginHeader, so headerStart must be the
        // value beginHeader returned, and the payload must already be written. Example:
        // headerStart 108, position 128, so 20 lands at 104 and writing resumes at 128.
        parcel.setDataPosition(headerStart - 4);
        parcel.writeInt(dataPosition - headerStart);
        parcel.setDataPosition(dataPosition);
    }
}
