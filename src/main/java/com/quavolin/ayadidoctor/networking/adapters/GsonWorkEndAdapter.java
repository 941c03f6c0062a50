/*
 * Converts an end-of-work time string between app and server forms: "00:00:00" goes out as
 * "23:59:59" and "23:59:59" comes back as "00:00:00", so a shift ending at midnight survives the
 * round trip; any other string passes through unchanged.
 */
package com.quavolin.ayadidoctor.networking.adapters;

import java.io.IOException;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class GsonWorkEndAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            if (out != null) {
                // Turned on so nullValue writes a null under a pending field name instead of
                // dropping the field; the setting stays on for this writer afterwards.
                out.setSerializeNulls(true);
            }
            if (out != null) {
                out.nullValue();
            }
        } else {
            String endTime = value;
            if (Intrinsics.areEqual(value, "00:00:00")) {
                endTime = "23:59:59";
            }

            if (out != null) {
                out.value(endTime);
            }
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        if (in == null) {
            return null;
        } else {
            String raw = in.nextString();
            String result;
            if (Intrinsics.areEqual(raw, "23:59:59")) {
                result = "00:00:00";
            } else {
                result = raw;
            }

            return result;
        }
    }
}
