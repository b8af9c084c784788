// Stand-in for the uni-app runtime (io.dcloud.uts): the JS number operations the uts modules
// import (comparison across number types, toString with a radix, Math.max).
package io.dcloud.uts

operator fun Number.compareTo(other: Number): Int {
    if (this.isWhole() && other.isWhole()) return this.toLong().compareTo(other.toLong())
    return this.toDouble().compareTo(other.toDouble())
}

/** JS Number.prototype.toString(radix): whole numbers carry no fraction, so 7.0 gives "7". */
fun Number.toString(radix: Int): String {
    if (this.isWhole()) return java.lang.Long.toString(this.toLong(), radix)
    require(radix == 10) { "fractional numbers are only written in radix 10" }
    return this.toDouble().toString()
}

internal fun Number.isWhole(): Boolean = when (this) {
    is Byte, is Short, is Int, is Long -> true
    else -> toDouble().let { !it.isInfinite() && !it.isNaN() && it == kotlin.math.floor(it) && kotlin.math.abs(it) < 9.0E15 }
}

object Math {
    fun max(vararg values: Number): Number {
        var best: Number = Double.NEGATIVE_INFINITY
        for (value in values) {
            if (value.toDouble().isNaN()) return Double.NaN
            if (value > best) best = value
        }
        return best
    }
}
