package com.syvonix.lib.applet.render.v8

/**
 * A script object's style (e.g. canvas.style.width = "300px"): each set value is kept and the
 * owner hears which key changed.
 */
class StyleProperties(private val onChange: (style: StyleProperties, key: String) -> Unit) {

    private val values = LinkedHashMap<String, Any?>()

    operator fun get(key: String): Any? = values[key]

    operator fun set(key: String, value: Any?) {
        values[key] = value
        onChange(this, key)
    }
}
