// Stand-in for the uni-app runtime (io.dcloud.uts): a JS-style array backed by a real list, with
// only the members the uts modules call.
package io.dcloud.uts

open class UTSArray<E> : ArrayList<E>() {
    val length: Int
        get() = size

    fun push(vararg items: E): Int {
        items.forEach { add(it) }
        return size
    }

    /** JS includes: numbers compare by value, so 16000 and 16000.0 match. */
    fun includes(searchElement: E): Boolean = any { sameValue(it, searchElement) }
}

fun <T> utsArrayOf(vararg items: T): UTSArray<T> {
    val array = UTSArray<T>()
    array.addAll(items)
    return array
}

internal fun sameValue(a: Any?, b: Any?): Boolean =
    if (a is Number && b is Number) a.compareTo(b) == 0 else a == b
