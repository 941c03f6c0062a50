package json

import org.json.JSONObject

/** Turns the JSON objects that analytics build into the maps that the SDKs take. */
object JSONObjectUtil {
    fun toMap(json: JSONObject): MutableMap<String, Any?> {
        val map = HashMap<String, Any?>()
        json.keys().forEach { key -> map[key] = json.opt(key).takeUnless { it == JSONObject.NULL } }
        return map
    }
}
