package com.quavolin.ayadidoctor.data.enums;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

/**
 * A slot's state: the server's free, booked and blocked, and the calendar's own edit states.
 */
@Keep
public enum SlotStatus {
    @SerializedName("free")
    FREE,
    @SerializedName("booked")
    BOOKED,
    @SerializedName("blocked")
    BLOCKED,
    EMPTY,
    TO_CREATE,
    TO_DELETE
}
