/*
 * Supported app languages, each with a language code, a label in that language's own script and a
 * localized name resource.
 */
package com.quavolin.shared.enums;

import com.quavolin.ayadidoctor.R;

public enum Language {

    ENGLISH("en", "English", R.string.english),
    ARABIC("ar", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629", R.string.arabic);

    public final String code;
    public final String label;
    public final int nameRes;

    Language(String code, String label, int nameRes) {
        this.code = code;
        this.label = label;
        this.nameRes = nameRes;
    }
}
