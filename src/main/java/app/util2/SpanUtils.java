/*
 * Applies bold, or colour and bold, styling to every occurrence of the given words in a text and
 * returns a new SpannableString. Both builders pass each word to applySpan, which searches the
 * whole text for it.
 */
package app.util2;

import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

public final class SpanUtils {
    public static final void applySpan(SpannableString spannable, String word, CharacterStyle characterStyle) {
        try {
            // The search is case-sensitive, and each new search starts after the previous match,
            // so matches never overlap: "aa" in "aaa" is styled once, at 0.
            int index = kotlin.text.StringsKt.indexOf(spannable, word, 0, false);
            while (index != -1) {
                // CharacterStyle.wrap gives a fresh span each time, so one style object can mark
                // many ranges; 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                spannable.setSpan(CharacterStyle.wrap(characterStyle), index, index + word.length(), 33);
                index = kotlin.text.StringsKt.indexOf(spannable, word, index + word.length(), false);
            }
        }
        catch (RuntimeException exception) {
            // A runtime failure is logged, and the spans already set are kept.
            Log.e(SpanUtils.class.getName(), "Error on set span: ", exception);
        }
    }

    public static SpannableString setBoldSpans(String text, String... words) {
        return applyBoldSpans(text, words);
    }

    public static final SpannableString applyBoldSpans(String text, String ... words) {
        SpannableString spannable = new SpannableString(text);
        // Style 1 is Typeface.BOLD; one span object serves every word through wrap.
        StyleSpan span = new StyleSpan(1);
        int count = words.length;
        int i = 0;
        while (i < count) {
            String word = words[i];
            ++i;
            SpanUtils.applySpan(spannable, word, span);
        }
        return spannable;
    }

    public static final SpannableString applyColorAndBoldSpans(int color, String text, String ... words) {
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        StyleSpan boldSpan = new StyleSpan(1);
        int count = words.length;
        int i = 0;
        while (i < count) {
            String word = words[i];
            ++i;
            // Each word gets both spans over the same ranges.
            SpanUtils.applySpan(spannable, word, colorSpan);
            SpanUtils.applySpan(spannable, word, boldSpan);
        }
        return spannable;
    }
}
