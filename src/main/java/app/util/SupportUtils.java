/*
 * Holds static helpers used across the app. They check and read Bundle and Uri values, apply text
 * spans and start- or end-side compound drawables, and run argument and state checks that throw
 * standard exceptions. Logging helpers prefix every tag through getLogTag. The OpenGL ES 2.0
 * helpers compile and link shader programs and log failures instead of throwing; they must run on
 * a thread with a current GL context. Trace sections and animator-set timing helpers round out the
 * set, and none of the methods share state.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Bundle;
import android.os.Trace;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.exoplayer2.util.Util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;


public class SupportUtils {

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static final boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * A missing key or a null value returns defaultValue; a stored value of the wrong type throws,
     * for example an Integer under a key read as String.class.
     */
    public static <T> T getTypedValue(Bundle bundle, String key, Class<T> type, T defaultValue) {
        Object targetValue = bundle.get(key);
        if (targetValue == null) {
            return defaultValue;
        }
        if (!type.isAssignableFrom(targetValue.getClass())) {
            throw new IllegalStateException(String.format( "Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, type.getCanonicalName(), targetValue.getClass().getCanonicalName()));
        }
        return (T) targetValue;
    }

    /**
     * Always writes under the key "value"; types other than Double and Long are stored as their
     * toString text, so value must not be null.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }

    public static final void applySpanToText(TextView view, String text, String linkText, Object span) {
        // The map holds a single entry, so the loop runs exactly once.
        Map<String, Object> spanPositionsToValues = new HashMap<>();
        spanPositionsToValues.put(linkText, span);
        SpannableString spanText = new SpannableString(text);
        for (Map.Entry<String, Object> entry : spanPositionsToValues.entrySet()) {
            String linkTextKey = entry.getKey();
            Object span1 = entry.getValue();

            try {
                // indexOf returns -1 when linkText is absent, and setSpan then throws on the
                // negative start; the catch logs it and the text is still shown without the span.
                int linkTextIndexInText = StringsKt.indexOf(text, linkTextKey, 0, false);

                spanText.setSpan(span1, linkTextIndexInText, linkTextIndexInText + linkTextKey.length(), 33);
            } catch (RuntimeException e) {
                Log.e("Span", "Error trying to find index of " + linkTextKey);
            }
        }
        view.setText(spanText);
        // The link movement method lets clickable spans in the text respond to taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Places the drawable at the start of the text, honouring right-to-left layouts.
    public static final void setDrawableStart(TextView view, Drawable drawable) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Configuration configuration = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
        boolean isRtl = configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // The top and bottom compound drawables are cleared, and the opposite side is set to null
        // as well.
        view.setCompoundDrawablesWithIntrinsicBounds(isRtl ? null : drawable, null, isRtl ? drawable : null, null);
    }

    // Places the drawable at the end of the text, honouring right-to-left layouts.
    public static final void setDrawableEnd(TextView view, Drawable drawable) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Configuration configuration = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
        boolean isRtl = configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        view.setCompoundDrawablesWithIntrinsicBounds(isRtl ? drawable : null, null, isRtl ? null : drawable, null);
    }

    /**
     * Removes spans of the same class with exactly the same start, end and flags before adding the
     * new one, so repeated calls over one range do not stack copies; a span over 0..5 is replaced,
     * one over 0..4 stays.
     */
    public static void setSpanReplacingDuplicates(Spannable spannable, Object what, int start, int end, int flags) {
        for (Object existingSpan : spannable.getSpans(start, end, what.getClass())) {
            if (spannable.getSpanStart(existingSpan) == start && spannable.getSpanEnd(existingSpan) == end && spannable.getSpanFlags(existingSpan) == flags) {
                spannable.removeSpan(existingSpan);
            }
        }
        spannable.setSpan(what, start, end, flags);
    }

    /**
     * Integer.MIN_VALUE in either dimension is rejected; otherwise the size must fit within 512 by
     * 384, so 640 by 360 fails and 512 by 384 passes.
     */
    public static boolean isValidSize(int width, int height) {
        if (width == -2147483648 ||
                height == -2147483648) {
            return false;
        }
        return (width <=
                512 && height <=
                384);
    }

    /**
     * Codes without a case, such as 1, 9, 11 and 12, return "unknown status code: " followed by
     * the number.
     */
    public static String statusCodeToString(int statusCode) {
        switch (statusCode) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            case 18:
                return "DEAD_CLIENT";
            case 19:
                return "REMOTE_EXCEPTION";
            case 20:
                return "CONNECTION_SUSPENDED_DURING_CALL";
        }
        return "unknown status code: " + statusCode;
    }

    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * The message goes through String.valueOf, so a null message yields the text "null".
     */
    public static <T> T requireNonNull(T obj, Object message) {
        if (obj == null)
            throw new NullPointerException(String.valueOf(message));
        return obj;
    }

    public static void logDebug(String tag, String message, Object messageArg) {
        // The message is a format string with a single argument, so message "sent %d" with 3 logs
        // "sent 3".
        Log.d(getLogTag(tag), String.format(message, messageArg));
    }

    public static void logDebugFormatted(String tag, String messageFormat, Object... messageArgs) {
        Log.d(getLogTag(tag), String.format(messageFormat, messageArgs));
    }

    /**
     * "Uploader" becomes "TransportRuntime.Uploader".
     */
    public static String getLogTag(final String name) {
        return "TransportRuntime." + name;
    }

    public static boolean isNullOrEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

    /**
     * Returns the value unchanged so the check can be used inline in an expression.
     */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int checkNonNegativeWithMessage(int value, String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static void checkArgumentValue(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void logInfo(String tag, String message) {
        Log.i(getLogTag(tag), message);
    }

    public static void logError(String tag, String message, Throwable ex) {
        Log.e(getLogTag(tag), message, ex);
    }

    public static final void logThrowable(coil.util.Logger logger, String tag, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Logs only when the logger's level is at or below Log.ERROR.
        if (logger.getLevel() <= Log.ERROR) {
            logger.log(tag, Log.ERROR, null, throwable);
        }
    }

    /**
     * A failed compile is only logged; the shader is still attached, and the failure then shows up
     * at link time in createGlProgram.
     */
    public static void compileAndAttachShader(int type, String source, int program) {
        int[] result = {0};
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, result, 0);
        if (result[0] != GLES20.GL_TRUE) {
            String errorMessage = GLES20.glGetShaderInfoLog(shader);
            Log.e("GlUtil", errorMessage + ", source: " + source);
        }
        GLES20.glAttachShader(program, shader);
        // Deleting right after attaching only marks the shader for deletion; GL frees it once it
        // is detached or the program is deleted, so the program stays usable.
        GLES20.glDeleteShader(shader);
        checkGlError();
    }

    /**
     * Trace sections need API 18; every begin must be matched by endTraceSection on the same
     * thread.
     */
    public static void beginTraceSection(String sectionName) {
        if (Util.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }

    }

    public static void endTraceSection() {
        if (Util.SDK_INT >= 18) {
            Trace.endSection();
        }

    }

    /**
     * GL can queue several error flags, so the loop drains and logs all of them; nothing is
     * thrown.
     */
    public static void checkGlError() {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            String msg = GLU.gluErrorString(error);
            Log.e("GlUtil", "glError " + msg);
        }
    }

    /**
     * Returns the program handle even when linking fails, so callers get a handle that must not be
     * assumed usable just because this returned.
     */
    public static int createGlProgram(String vertexShaderSource, String fragmentShaderSource) {
        int[] result = {0};

        int program = GLES20.glCreateProgram();
        checkGlError();

        compileAndAttachShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource, program);
        compileAndAttachShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource, program);

        GLES20.glLinkProgram(program);
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, result, 0);
        if (result[0] != GLES20.GL_TRUE) {
            String errorMessage = GLES20.glGetProgramInfoLog(program);
            Log.e("GlUtil", "Unable to link shader program: \n" + errorMessage);
        }
        checkGlError();
        return program;
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {

        // Four bytes per float, so 8 coordinates take 32 bytes; the buffer is direct so GL can
        // read it without a copy.
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);

        // Native order is set before the float view is made, because asFloatBuffer fixes the order
        // it reads with.
        bb.order(ByteOrder.nativeOrder());

        FloatBuffer fb = bb.asFloatBuffer();

        fb.put(coords);

        // The flip resets the position to 0 and sets the limit to the written length, so GL reads
        // from the first coordinate.
        fb.flip();

        return fb;
    }

    /**
     * Adds a placeholder animator lasting as long as the longest child, delay included, so the
     * set's length covers every child; list must be mutable because it is changed in place.
     */
    public static void playAnimatorsTogether(AnimatorSet set, List<Animator> list) {
        int len = list.size();
        long totalDuration = 0;
        for (int i = 0; i < len; i++) {
            Animator anim = list.get(i);
            // A child with a 100 ms delay and 300 ms duration counts as 400 ms, so beside a 250 ms
            // child the total is 400.
            long duration = anim.getStartDelay() + anim.getDuration();
            totalDuration = Math.max(totalDuration, duration);
        }
        // Animating 0 to 0 changes nothing visible; it only sets the set's running time.
        ValueAnimator anim = ValueAnimator.ofInt(0, 0);
        anim.setDuration(totalDuration);
        list.add(0, anim);
        set.playTogether(list);
    }
}
