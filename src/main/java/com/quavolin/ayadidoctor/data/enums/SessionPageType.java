package com.quavolin.ayadidoctor.data.enums;

/**
 * The two pages of the sessions tab.
 */
public enum SessionPageType {
    UPCOMING,
    PAST
}
