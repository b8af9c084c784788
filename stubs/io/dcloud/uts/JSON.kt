// Stand-in for the uni-app runtime (io.dcloud.uts): JSON.parseObject and JSON.stringify, built on
// the platform's org.json tokenizer. Objects become UTSJSONObject, arrays UTSArray.
package io.dcloud.uts

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

object JSON {
    /** The object that text holds, or null when text is not a JSON object. */
    fun parseObject(text: String): UTSJSONObject? = try {
        toUts(JSONTokener(text).nextValue()) as? UTSJSONObject
    } catch (e: JSONException) {
        null
    }

    fun stringify(value: Any?): String? = when (value) {
        null -> "null"
        is String -> JSONObject.quote(value)
        is Number -> if (value.isWhole()) value.toLong().toString() else value.toDouble().let {
            if (it.isNaN() || it.isInfinite()) "null" else it.toString()
        }
        is Boolean -> value.toString()
        is UTSJSONObject -> stringify(value.toMap())
        is Map<*, *> -> value.entries.joinToString(",", "{", "}") { JSONObject.quote(it.key.toString()) + ":" + stringify(it.value) }
        is Iterable<*> -> value.joinToString(",", "[", "]") { stringify(it) ?: "null" }
        is Array<*> -> stringify(value.asList())
        else -> JSONObject.quote(value.toString())
    }

    private fun toUts(value: Any?): Any? = when (value) {
        is JSONObject -> UTSJSONObject().also { obj -> value.keys().forEach { obj[it] = toUts(value.get(it)) } }
        is JSONArray -> UTSArray<Any?>().also { array -> for (i in 0 until value.length()) array.add(toUts(value.get(i))) }
        JSONObject.NULL -> null
        else -> value
    }
}
