package app.core.common.util

/** True for text that is not null, blank or "null" (as [StringChecks.isValid]). */
fun CharSequence?.isValid(): Boolean = StringChecks.isValid(this)
