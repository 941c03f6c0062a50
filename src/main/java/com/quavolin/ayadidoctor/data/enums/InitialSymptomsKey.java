package com.quavolin.ayadidoctor.data.enums;

import com.quavolin.ayadidoctor.R;

/**
 * The rows of a client's first matching answers, each with its title.
 */
public enum InitialSymptomsKey {
    NAME(R.string.client_name),
    GENDER(R.string.gender),
    AGE(R.string.age),
    EXPERIENCE(R.string.therapy_experience),
    SYMPTOMS(R.string.symptoms),
    ADDITIONAL_SYMPTOMS(R.string.additional_symptoms),
    TIME(R.string.preferred_time),
    LANGUAGE(R.string.language);

    private final int titleRes;

    public final int getTitleRes() {
        return titleRes;
    }

    InitialSymptomsKey(int titleRes) {
        this.titleRes = titleRes;
    }
}
