package com.quavolin.ayadidoctor.data.enums;

/**
 * Which time of a working day is being picked.
 */
public enum AvailabilityTimeType {
    START,
    END,
    BREAK_START,
    BREAK_END
}
