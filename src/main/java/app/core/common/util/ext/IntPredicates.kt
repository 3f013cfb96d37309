package app.core.common.util.ext

/**
 * Int 扩展：0 判断
 */
fun Int.isZero(): Boolean = this == 0
