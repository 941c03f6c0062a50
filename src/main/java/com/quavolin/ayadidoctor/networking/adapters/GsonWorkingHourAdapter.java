/*
 * Converts Date values to and from JSON time strings, leaving the text format to DateFormatter;
 * ApiClient registers it for Date, so every Date field goes through it.
 */
package com.quavolin.ayadidoctor.networking.adapters;

import java.io.IOException;
import java.util.Date;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.util2.DateFormatter;

public final class GsonWorkingHourAdapter extends TypeAdapter<Date> {

    @Override
    public void write(JsonWriter writer, Date value) throws IOException {
        if (value == null) {
            if (writer != null) {
                // As in the end-time adapter, this makes nullValue write an explicit null under a
                // pending field name instead of skipping the field.
                writer.setSerializeNulls(true);
            }
            if (writer != null) {
                writer.nullValue();
            }
        } else {
            String dateStr = DateFormatter.INSTANCE.formatTimeWithSeconds(value);
            if (writer != null) {
                writer.value(dateStr);
            }
        }
    }

    @Override
    public Date read(JsonReader reader) throws IOException {
        if (reader == null) {
            return null;
        } else {
            String time = reader.nextString();
            return DateFormatter.INSTANCE.parseTime(time);
        }
    }
}
