package app.core.common.util.ext

import tsch.stech.sq.analytics.ToastUtil
import com.dalsalor.yiyuan.app.BTApp

object StringUtils2 {

    /**
     * Returns -1 on any parse failure; " 7 " gives 7.
     */
    fun String.parseIntSafe(): Int {
        return try {
            this.trim().toInt()
        } catch (e: Exception) {
            -1
        }
    }

    fun String.showToast() {
        ToastUtil.show(BTApp.getInstances(), this)
    }

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isEmptyString(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** True when the text holds something besides white space. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun hasTitle(text: CharSequence?): Boolean = hasText(text)

    /** Not blank and not the literal "null" a server sends for a missing value. */
    @JvmStatic
    fun isValid(text: CharSequence?): Boolean = !text.isNullOrBlank() && text.toString() != "null"

    @JvmStatic
    fun isValidChannel(text: CharSequence?): Boolean = isValid(text)

    /** An http or https address. */
    @JvmStatic
    fun isRemoteUrl(url: CharSequence?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

    @JvmStatic
    fun isValidUrl(url: CharSequence?): Boolean = isRemoteUrl(url) && url!!.length > "https://".length

    @JvmStatic
    fun isInvalidUrl(url: CharSequence?): Boolean = !isValidUrl(url)

    @JvmStatic
    fun isNumeric(text: CharSequence?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }

    /** Same rule as the extension form: -1 when the text is no whole number. */
    @JvmStatic
    fun parseIntSafe(text: CharSequence?): Int = text?.toString()?.parseIntSafe() ?: -1

    @JvmStatic
    fun parseInt(text: CharSequence?): Int = parseIntSafe(text)

    /** The query of a url as name to value (decoded); a bad or missing query gives an empty map. */
    @JvmStatic
    fun parseQuery(url: String?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        if (url.isNullOrEmpty()) return map
        val uri = try { android.net.Uri.parse(url) } catch (e: Exception) { return map }
        if (uri.isOpaque) return map
        for (name in uri.queryParameterNames) {
            map[name] = uri.getQueryParameter(name) ?: ""
        }
        return map
    }

    /** Every start index of sub in text, in order; none for an empty sub. */
    @JvmStatic
    fun indicesOf(text: String?, sub: String?): List<Int> {
        val result = ArrayList<Int>()
        if (text.isNullOrEmpty() || sub.isNullOrEmpty()) return result
        var index = text.indexOf(sub)
        while (index >= 0) {
            result.add(index)
            index = text.indexOf(sub, index + sub.length)
        }
        return result
    }

    @JvmStatic
    fun showToast(text: CharSequence?) = ToastUtil.show(null, text)

    @JvmStatic
    fun toast(text: CharSequence?) = ToastUtil.show(null, text)

    @JvmStatic
    fun show(text: CharSequence?) = ToastUtil.show(null, text)

    @JvmStatic
    fun showMessage(text: CharSequence?) = ToastUtil.show(null, text)
}
