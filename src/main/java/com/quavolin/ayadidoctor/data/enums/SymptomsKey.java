package com.quavolin.ayadidoctor.data.enums;

/**
 * The groups of a client's symptoms.
 */
public enum SymptomsKey {
    EMOTIONALLY,
    BEHAVIOURS,
    PHYSICALLY,
    CLIENT_AGE,
    LANGUAGE
}
