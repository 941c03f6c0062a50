/*
 * Each of the two answers a client can give about earlier therapy carries the title string,
 * description string and drawable a screen shows for it, set once in the constructor and read back
 * through getters.
 */
package com.quavolin.ayadidoctor.data.enums;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import com.quavolin.ayadidoctor.R;

/**
 * Whether a client had therapy before, as the first matching answers give it.
 */
@Keep
public enum TherapyExperience {
    /**
     * Gson uses these lowercase names in JSON; a value matching neither comes back as null rather
     * than throwing.
     */
    @SerializedName("never")
    NEVER(R.string.experience_never, R.string.experience_never_description, R.drawable.ic_first_time),
    @SerializedName("before")
    BEFORE(R.string.experience_before, R.string.experience_before_description, R.drawable.ic_before);

    private final int titleRes;
    private final int subTitleRes;
    private final int iconRes;

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getSubTitleRes() {
        return subTitleRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    TherapyExperience(int titleRes, int subTitleRes, int iconRes) {
        this.titleRes = titleRes;
        this.subTitleRes = subTitleRes;
        this.iconRes = iconRes;
    }
}
