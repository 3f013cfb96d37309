package app.core.common.util.ext

/**
 * 扩展函数 clamp：先限制下限，再限制上限
 */
fun Float.clamp(min: Float, max: Float): Float = this.coerceAtLeast(min).coerceAtMost(max)
