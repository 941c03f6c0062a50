/*
 * Checks the Gson rules for working times by calling the Converter.Factory that ApiClient exposes,
 * without any HTTP. send turns a value into a request body and returns its JSON text. read parses
 * a JSON string as a response body. Runs as plain JUnit, without Robolectric.
 */
package com.quavolin.ayadidoctor.networking

import com.quavolin.ayadidoctor.data.entity.WorkingTime
import com.quavolin.ayadidoctor.data.entity.request.WorkingHoursRequest
import com.quavolin.shared.enums.DayOfWeek
import okhttp3.ResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Converter
import retrofit2.Retrofit

/** The working-time Gson rules, through the converter that ApiClient hands to Retrofit. */
class WorkingTimeAdaptersTest {
    private val factory = ApiClient.INSTANCE.converter
    /**
     * Retrofit is needed only as an argument to the converter methods; nothing is sent to this
     * base URL.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()

    @Suppress("UNCHECKED_CAST")
    private fun <T> send(type: Class<T>, value: T): String {
        // The empty arrays mean no parameter or method annotations, so only the type chooses the
        // converter.
        val converter = factory.requestBodyConverter(type, arrayOf(), arrayOf(), retrofit)
                as Converter<T, okhttp3.RequestBody>
        // Writes the request body into an okio Buffer and reads it back as UTF-8 JSON.
        return Buffer().also { converter.convert(value)!!.writeTo(it) }.readUtf8()
    }

    private fun <T> read(type: Class<T>, json: String): T =
        type.cast(factory.responseBodyConverter(type, arrayOf(), retrofit)!!.convert(ResponseBody.create(null, json)))

    @Test
    fun workEndOfMidnightIsSentAsEndOfDayAndReadBack() {
        // An end of 00:00:00 is sent as 23:59:59, and reading 23:59:59 gives 00:00:00 again; other
        // ends, such as 17:00:00, pass through unchanged.
        assertTrue(send(WorkingTime::class.java, WorkingTime(1, "09:00:00", "00:00:00"))
            .contains("\"end\":\"23:59:59\""))
        assertEquals("00:00:00", read(WorkingTime::class.java, """{"num_of_day":1,"start":"09:00:00","end":"23:59:59"}""").end)
        assertEquals("17:00:00", read(WorkingTime::class.java, """{"num_of_day":1,"start":"09:00:00","end":"17:00:00"}""").end)
    }

    @Test
    fun workingDaysTravelAsLowerCaseNamesAndNullsAreKept() {
        // The four null fields are written as explicit nulls rather than left out, as
        // workings_time_start shows, and MONDAY travels as "monday".
        val json = send(WorkingHoursRequest::class.java, WorkingHoursRequest(hashSetOf(DayOfWeek.MONDAY), null, null, null, null))
        assertTrue(json, json.contains("\"working_days\":[\"monday\"]"))
        assertTrue(json, json.contains("\"workings_time_start\":null"))
    }
}
