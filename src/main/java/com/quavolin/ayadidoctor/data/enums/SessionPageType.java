package com.quavolin.ayadidoctor.data.enums;

import com.quavolin.ayadidoctor.R;

/**
 * The two pages of the sessions tab, each with its tab title.
 */
public enum SessionPageType {
    UPCOMING(R.string.upcoming),
    PAST(R.string.past);

    private final int titleRes;

    SessionPageType(int titleRes) {
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
