package app.core.common.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Text checks the screens share, and the number highlight of the money tips. */
object StringChecks {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** A server message worth showing: not empty and not the literal "null". */
    @JvmStatic
    fun isValid(text: CharSequence?): Boolean = !text.isNullOrBlank() && text.toString() != "null"

    @JvmStatic
    fun isValidName(text: CharSequence?): Boolean = isValid(text)

    /** True when the text holds something besides white space. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun hasContent(text: CharSequence?): Boolean = hasText(text)

    /** Colours each run of digits (with its decimal point) in the text. */
    @JvmStatic
    fun highlight(text: CharSequence, color: Int): SpannableString {
        val spannable = SpannableString(text)
        Regex("\\d+(\\.\\d+)?").findAll(text).forEach {
            spannable.setSpan(
                ForegroundColorSpan(color), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
