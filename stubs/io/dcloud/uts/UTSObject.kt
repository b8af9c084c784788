// Stand-in for the uni-app runtime (io.dcloud.uts): base of the modules' option types. Its
// toString lists the fields, so console.log of an options object shows its values.
package io.dcloud.uts

open class UTSObject {
    override fun toString(): String {
        val fields = LinkedHashMap<String, Any?>()
        var type: Class<*>? = javaClass
        while (type != null && type != UTSObject::class.java) {
            for (field in type.declaredFields) {
                if (java.lang.reflect.Modifier.isStatic(field.modifiers) || field.isSynthetic) continue
                field.isAccessible = true
                fields.putIfAbsent(field.name, field.get(this).let { if (it is Function<*>) "[Function]" else it })
            }
            type = type.superclass
        }
        return fields.toString()
    }
}
