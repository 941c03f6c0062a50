/*
 * Converts Date values to and from JSON strings for Gson. Writing formats through the shared
 * DateFormatter, reading parses with its server date-time format, and JSON null maps to a null
 * Date both ways.
 */
package adapters;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.util2.DateFormatter;

/**
 * Session dates: "yyyy-MM-dd HH:mm:ss" in UTC, the server's date-time format.
 */
public final class DateAdapter extends TypeAdapter<Date> {

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(DateFormatter.instance.formatServerDateTime(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // The null token is consumed and returned as null, because nextString on it would throw.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            return DateFormatter.instance.getServerDateTimeFormat().parse(text);
        } catch (ParseException e) {
            // A parse failure leaves as an IOException that carries the bad text.
            throw new IOException("Bad date: " + text, e);
        }
    }
}
