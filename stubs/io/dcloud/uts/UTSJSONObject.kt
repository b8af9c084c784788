// Stand-in for the uni-app runtime (io.dcloud.uts): a JSON object backed by a real ordered map.
// The module classes that extend it add typed fields, which the host sets.
package io.dcloud.uts

open class UTSJSONObject {
    private val entries = LinkedHashMap<String, Any?>()

    operator fun get(key: String): Any? = entries[key]

    operator fun set(key: String, value: Any?) {
        entries[key] = value
    }

    internal fun toMap(): Map<String, Any?> = entries

    override fun toString(): String = JSON.stringify(this) ?: "{}"
}
