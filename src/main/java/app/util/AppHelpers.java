/*
 * Collects unrelated static helpers for an Android app. They cover HTTP status grouping, building
 * codec setup buffers from a header, checking a runtime permission together with its app op,
 * interleaving two strings, Material shape and elevation tweaks, and lookups in an image-loading
 * component registry. Other helpers copy text spans and launch an activity with extras filled in
 * by a callback. No state is shared between the methods, so each can be called alone in any order.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import kotlin.jvm.functions.Function1;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public class AppHelpers {

    /**
     * Returns 0 for 2xx and 4xx codes and 1 for 3xx and everything else, including codes below 200
     * and 5xx; for example 204 gives 0, 302 gives 1 and 503 gives 1.
     */
    public static int classifyHttpStatus(int statusCode) {
        if (statusCode >= 200 && statusCode <= 299)
            return 0;
        else if (statusCode >= 300 && statusCode <= 399)
            return 1;
        else if (statusCode >= 400 && statusCode <= 499)
            return 0;
        else
            return 1;
    }

    /**
     * Writes the long in the device's native byte order, so the eight bytes differ between little-
     * and big-endian hosts for the same value.
     */
    public static byte[] longToBytes(long x) {
        return ByteBuffer.allocate(Long.BYTES).order(ByteOrder.nativeOrder()).putLong(x).array();
    }

    /**
     * Returns three buffers in a fixed order: the header itself, the pre-skip in nanoseconds and
     * the seek pre-roll in nanoseconds; the header must hold at least 12 bytes or indexing throws.
     */
    public static List<byte[]> buildCodecSpecificData(byte[] header) {
        // Bytes 10 and 11 form a little-endian unsigned 16-bit sample count, so byte 10 = 0x38 and
        // byte 11 = 0x01 give 312.
        int preSkip = ((header[11] & 0xFF) << 8) | (header[10] & 0xFF);
        // Converts samples at 48000 per second to nanoseconds, multiplying first in long
        // arithmetic to keep precision; 312 samples give 312 * 1e9 / 48000 = 6,500,000 ns.
        long preSkipNs = preSkip * 1000000000L / 48000L;
        // A fixed 80,000,000 ns, that is 80 ms.
        long seekPreRollNs = 80000000L;

        List<byte[]> codecSpecificData = new ArrayList<>(3);
        codecSpecificData.add(header);
        codecSpecificData.add(longToBytes(preSkipNs));
        codecSpecificData.add(longToBytes(seekPreRollNs));

        return codecSpecificData;
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Checks the permission for this process's own pid, uid and package, so the self-package
     * branch of checkPermissionOp is the one taken.
     */
    public static int checkCurrentPermission(Context context, String permission) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();
        return checkPermissionOp(context, permission, pid, uid, packageName);
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
    public static int checkPermissionOp(Context context, String permission, int pid, int uid, String packageName) {
        int permissionResult = context.checkPermission(permission, pid, uid);
        if (permissionResult == PackageManager.PERMISSION_DENIED) {
            return -1;
        }

        // A permission with no app op is fully decided by the plain check above, so it is granted
        // here.
        String op = AppOpsManager.permissionToOp(permission);
        if (op == null) {
            return 0;
        } else if (packageName == null) {
            // With no package given, the first package registered for the uid stands in; a uid
            // with no packages counts as a denied permission.
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return -1;
            }
            packageName = packageNames[0];
        }

        int opStatus;
        // When the caller is checking itself, API 29 and later check the op without noting it,
        // first for the calling Binder uid and then, only if that is allowed, for this uid under
        // the context's op package name.
        if (Process.myUid() == uid && Objects.equals(context.getPackageName(), packageName)) {
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                opStatus = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                if (opStatus == AppOpsManager.MODE_ALLOWED) {
                    opStatus = appOpsManager.checkOpNoThrow(
                            op, uid, context.getOpPackageName());
                }
            } else {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                // Before API 29, and for any other uid or package, the op is noted as a proxy
                // operation against the package, which records the access rather than only
                // checking it.
                opStatus = appOpsManager.noteProxyOpNoThrow(op, packageName);
            }
        } else {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            opStatus = appOpsManager.noteProxyOpNoThrow(op, packageName);
        }

        return opStatus == AppOpsManager.MODE_ALLOWED ? 0 : -2;
    }

    /**
     * is1 must be the same length as is2 or exactly one character longer, otherwise it throws;
     * "ace" and "bd" give "abcde".
     */
    public static String interleave(String is1, String is2) {
        int delta = is1.length() - is2.length();
        if (delta < 0 || delta > 1)
            throw new IllegalArgumentException("Invalid input received");

        StringBuilder stringBuilder = new StringBuilder(is1.length() + is2.length());

        for (int i = 0; i < is1.length(); i++) {
            stringBuilder.append(is1.charAt(i));
            // Guards the last step when is1 is one longer and is2 has no character at index i.
            if (is2.length() > i) {
                stringBuilder.append(is2.charAt(i));
            }
        }

        return stringBuilder.toString();
    }

    public static com.google.firebase.components.Component<?> createComponent(String iId, String iName) {
        return com.google.firebase.platforminfo.LibraryVersionComponent.create(iId, iName);
    }

    /**
     * 1 selects a cut corner; 0 and every other value give a rounded corner.
     */
    public static CornerTreatment createStrategy(int numDebugResolversBehavior) {
        switch (numDebugResolversBehavior) {
            case 0:
                return new RoundedCornerTreatment();
            case 1:
                return new CutCornerTreatment();
            default:
                return new RoundedCornerTreatment();
        }
    }

    /**
     * Backgrounds that are not a MaterialShapeDrawable, including a null background, are left
     * untouched.
     */
    public static void setElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable drawable = (MaterialShapeDrawable) background;
            drawable.setElevation(elevation);
        }
    }

    /**
     * Does nothing unless the elevation overlay is enabled, because the parent elevation only
     * feeds that overlay's tint.
     */
    public static void updateParentOffset(View view, MaterialShapeDrawable background) {
        if (background.isElevationOverlayEnabled()) {
            float parentOffset = 0;
            ViewParent viewParent = view.getParent();
            // Sum the elevation of every ancestor view.
            while (viewParent instanceof View) {
                View parentView = (View) viewParent;
                parentOffset += ViewCompat.getElevation(parentView);
                viewParent = parentView.getParent();
            }
            // Parents at elevation 2 and 4 set 6 as the parent absolute elevation.
            background.setParentAbsoluteElevation(parentOffset);
        }
    }

    /**
     * requireContext throws when the fragment is not attached, so call this only between attach
     * and detach.
     */
    public static final int getFragmentDimensionPixelSize(Fragment fragment, int resId) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * Each registry entry is a pair of a mapper and the class it accepts; a mapper runs only when
     * the current value is an instance of that class and the mapper agrees to handle it.
     */
    public static final Object mapData(coil.ComponentRegistry registry, Object data) {
        Intrinsics.checkNotNullParameter(registry, "<this>");
        Intrinsics.checkNotNullParameter(data, "data");
        List<?> mappers = registry.getMappers$coil_base_release();
        Object current = data;
        // Every matching mapper is applied in list order, and each sees the previous mapper's
        // output. Reordering the registry's mappers changes the result.
        for (int i = 0, size = mappers.size(); i < size; i++) {
            kotlin.Pair pair = (kotlin.Pair) mappers.get(i);
            coil.map.Mapper mapper = (coil.map.Mapper) pair.getFirst();
            if (((Class<?>) pair.getSecond()).isAssignableFrom(current.getClass()) && mapper.handles(current)) {
                current = mapper.map(current);
            }
        }
        return current;
    }

    /**
     * The first decoder whose handles check accepts the source and MIME type is returned; data is
     * used only in the error message.
     */
    public static final <T> coil.decode.Decoder decodeData(coil.ComponentRegistry registry, T data, okio.BufferedSource source, String mimeType) {
        Intrinsics.checkNotNullParameter(registry, "<this>");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(source, "source");

        coil.decode.Decoder decoder = null;
        List<coil.decode.Decoder> decoders = registry.getDecoders$coil_base_release();
        for (int i = 0, size = decoders.size(); i < size; i++) {
            coil.decode.Decoder candidate = decoders.get(i);
            if (candidate.handles(source, mimeType)) {
                decoder = candidate;
                break;
            }
        }
        // An empty decoder list or no accepting decoder ends in IllegalStateException rather than
        // a null result.
        if (decoder == null)
            throw new IllegalStateException(("Unable to decode data. No decoder supports: " + data).toString());
        return decoder;
    }

    public static final <T> coil.fetch.Fetcher<T> fetchData(coil.ComponentRegistry registry, T data) {
        Intrinsics.checkNotNullParameter(registry, "<this>");

        kotlin.Pair fetcher = null;
        List<?> fetchers = registry.getFetchers$coil_base_release();
        for (int i = 0, size = fetchers.size(); i < size; i++) {
            kotlin.Pair pair = (kotlin.Pair) fetchers.get(i);
            coil.fetch.Fetcher candidate = (coil.fetch.Fetcher) pair.getFirst();
            // Matches on both the runtime class and candidate.handles(data). The first match wins, so
            // the list order sets priority.
            if (((Class<?>) pair.getSecond()).isAssignableFrom(data.getClass()) && candidate.handles(data)) {
                fetcher = pair;
                break;
            }
        }

        if (fetcher == null) {
            throw new IllegalStateException(("Unable to fetch data. No fetcher supports: " + data).toString());
        } else {
            // The pair's first element is cast unchecked to the fetcher type for T.
            return (coil.fetch.Fetcher<T>) fetcher.getFirst();
        }
    }

    /**
     * Background colour, foreground colour and style spans come back as new instances with the
     * same value, so one span object is not attached to two texts; any other style is returned as
     * the same instance.
     */
    public static final Object copySpan(CharacterStyle style) {
        Intrinsics.checkNotNullParameter(style, "<this>");
        Object span = style;

        if (span instanceof BackgroundColorSpan) {
            span = new BackgroundColorSpan(((BackgroundColorSpan) span).getBackgroundColor());
        } else if (span instanceof ForegroundColorSpan) {
            span = new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        } else if (style instanceof StyleSpan) {
            span = new StyleSpan(((StyleSpan) span).getStyle());
        }
        return span;
    }

    /**
     * The target class is taken from the activity instance's runtime class, and the intent's
     * source context is the fragment's host activity.
     */
    public static final void startActivityWithExtras(Fragment fragment, androidx.appcompat.app.AppCompatActivity activity, Function1<? super Bundle, Unit> builderActions) {
        Intent intent = new Intent(fragment.getActivity(), activity.getClass());
        Bundle bundle = new Bundle();
        // The callback fills the bundle before it is attached, so extras it puts are carried by
        // the intent.
        builderActions.invoke(bundle);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
