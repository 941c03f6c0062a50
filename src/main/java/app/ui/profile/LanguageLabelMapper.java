/*
 * Kotlin function that maps a language name to the label TherapistProfileView shows. Matching is
 * case-insensitive: "arabic" and "english" become string resources read from the view's context,
 * and any other name is returned lower-cased with its first letter capitalised.
 */
package app.ui.profile;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.ui.custom.TherapistProfileView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import utils.HourUtils;

public final class LanguageLabelMapper extends Lambda implements Function1 {

    public final TherapistProfileView profileView;

    public LanguageLabelMapper(TherapistProfileView view) {
        super(1);
        this.profileView = view;
    }

    @Override
    public final Object invoke(Object obj) {
        String toMap = (String) obj;
        Intrinsics.checkNotNullParameter(toMap, "it");

        TherapistProfileView self = this.profileView;
        // Locale.ROOT keeps case rules the same on every device, so "ENGLISH" always matches
        // "english". For example, "FRENCH" ends up as "French".
        String lang = toMap.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lang, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        int i = TherapistProfileView.DEFAULT_VALUE;
        String label;
        // Throws before getContext if the captured view is null.
        Objects.requireNonNull(self);
        if (Intrinsics.areEqual(lang, "arabic")) {
            label = self.getContext().getString(R.string.arabic_with_translation);
            Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri….arabic_with_translation)");
            return label;
        }
        if (!Intrinsics.areEqual(lang, "english")){
            // Any language other than arabic or english is passed to capitalize in its
            // lower-cased form.
            return kotlin.text.StringsKt.capitalize(lang);
        }
        label = self.getContext().getString(R.string.english);
        Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.english)");
        return label;
    }
}
