// Stand-in for the uni-app runtime (io.dcloud.uts): a JS function handed to a module. The host
// makes one from a Kotlin function; the module calls it with any arguments.
package io.dcloud.uts

open class UTSCallback(private val body: (args: List<Any?>) -> Any?) {
    operator fun invoke(vararg args: Any?): Any? = body(args.toList())
}
