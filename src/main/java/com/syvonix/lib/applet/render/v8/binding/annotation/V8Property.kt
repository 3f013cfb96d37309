package com.syvonix.lib.applet.render.v8.binding.annotation

/**
 * A property a script object reflects; binding: script writes to it reach the native side.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class V8Property(val binding: Boolean = false)
