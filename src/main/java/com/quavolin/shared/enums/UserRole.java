/*
 * User roles, each holding the string resource for its display title.
 */
package com.quavolin.shared.enums;

import com.quavolin.ayadidoctor.R;

public enum UserRole {
    CLIENT(R.string.client),
    THERAPIST(R.string.therapist);

    public final int titleRes;

    UserRole(int titleRes) {
        this.titleRes = titleRes;
    }

}
