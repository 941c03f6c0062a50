/*
 * Maps a JSON array of day names to a set of DayOfWeek and back, uppercasing names on read and
 * lowercasing them on write, so ["monday","Friday"] reads as {MONDAY, FRIDAY} and a null reader
 * gives an empty set.
 */
package com.quavolin.ayadidoctor.networking.adapters;

import com.quavolin.shared.enums.DayOfWeek;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class GsonWorkingDaysAdapter extends TypeAdapter<HashSet<DayOfWeek>> {

    @Override
    public HashSet<DayOfWeek> read(JsonReader reader) throws IOException {
        HashSet<DayOfWeek> days = new HashSet<>();
        if (reader != null) {
            reader.beginArray();
            while (reader.hasNext()) {
                String day = reader.nextString();
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the case mapping the same whatever the device language.
                day = day.toUpperCase(locale);
                // An unknown name makes valueOf throw IllegalArgumentException; a repeated day is
                // stored once.
                days.add(DayOfWeek.valueOf(day));
            }
            reader.endArray();
        }
        return days;
    }

    @Override
    public void write(JsonWriter writer, HashSet<DayOfWeek> value) throws IOException {
        if (value == null) {
            if (writer != null) {
                writer.nullValue();
            }
        } else {
            List days = new ArrayList();
            for (DayOfWeek day : value) {
                String name = day.name();
                Locale locale = Locale.ROOT;
                name = name.toLowerCase(locale);
                days.add(name);
            }
            // Written by a fresh default Gson as an array of strings, in HashSet iteration order,
            // which isn't fixed.
            new Gson().toJson(days, List.class, writer);
        }
    }
}
