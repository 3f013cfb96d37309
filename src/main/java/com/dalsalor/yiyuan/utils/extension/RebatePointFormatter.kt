package com.dalsalor.yiyuan.utils.extension

/** Rebate points as shown: a plain number without trailing zeros (12.50 → "12.5"). */
object RebatePointFormatter {

    /**
     * [point] as a number (a number or numeric text; anything else counts as 0), grouped in
     * thousands when [grouping], with at least [minFractionDigits] decimals.
     */
    @JvmStatic
    @JvmOverloads
    fun format(point: Any?, grouping: Boolean = false, minFractionDigits: Int = 0): String {
        val value: Number = when (point) {
            is Number -> point
            is String -> point.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }
        val text = value.formatNumber(grouping)
        if (minFractionDigits <= 0) return text
        val decimals = text.substringAfter('.', "").length
        return when {
            decimals >= minFractionDigits -> text
            decimals == 0 -> text + "." + "0".repeat(minFractionDigits)
            else -> text + "0".repeat(minFractionDigits - decimals)
        }
    }
}
