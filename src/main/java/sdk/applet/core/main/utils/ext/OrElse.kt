package sdk.applet.core.main.utils.ext

/**
 * [value] unless it is null or blank, else what [fallback] gives.
 */
fun orElse(value: String?, fallback: () -> String): String =
    if (value.isNullOrBlank()) fallback() else value
