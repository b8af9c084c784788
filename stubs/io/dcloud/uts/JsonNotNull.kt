// Stand-in for the uni-app runtime (io.dcloud.uts): marks option fields that JSON input must not
// leave null. Only a marker here.
package io.dcloud.uts

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull
