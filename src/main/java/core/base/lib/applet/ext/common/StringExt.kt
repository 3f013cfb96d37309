package core.base.lib.applet.ext.common

/** The text after the last dot of a file name, or null when the name has none. */
fun String.extension(): String? {
    val dot = lastIndexOf('.')
    return if (dot < 0 || dot == length - 1) null else substring(dot + 1)
}
