/*
 * Genders exchanged in JSON through their @SerializedName values, each with a title string and an
 * icon drawable; @Keep preserves them through code shrinking for Gson.
 */
package com.quavolin.shared.enums;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import com.quavolin.ayadidoctor.R;

@Keep
public enum Gender {
    @SerializedName("male")
    MALE(R.string.all_male, R.drawable.ic_male),
    @SerializedName("female")
    FEMALE(R.string.all_female, R.drawable.ic_female),
    /**
     * UNSPECIFIED's title resource is the select-gender prompt, so it reads as a choice not yet
     * made.
     */
    @SerializedName("unspecified")
    UNSPECIFIED(R.string.select_gender, R.drawable.ic_doesn_t_matter);

    private final int titleRes;
    private final int iconRes;

    public final int getIconRes() {
        return iconRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    Gender(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

}
