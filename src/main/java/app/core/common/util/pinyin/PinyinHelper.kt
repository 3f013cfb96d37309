/*
 * Converts text to pinyin with the Pinyin library. getFirstLetterPinyin converts only the first
 * character, and getFullPinyin joins every character's conversion with no separator. Both return
 * "" for null or blank input.
 */
package app.core.common.util.pinyin

import com.github.promeg.pinyinhelper.Pinyin
import app.core.common.util.ext.StringUtils2

object PinyinHelper {
    private var initialized = false

    @JvmStatic
    fun ensureInitialized() {
        // Only the first call initializes the library; later calls do nothing.
        if (!initialized) {
            initialized = true
            Pinyin.init(Pinyin.newConfig())
        }
    }

    fun getFirstLetterPinyin(text: String?): String {
        if (text != null && !StringUtils2.isBlank(text)) {
            return Pinyin.toPinyin(text[0])
        }
        return ""
    }

    fun getFullPinyin(text: String?): String {
        if (text != null && !StringUtils2.isBlank(text)) {
            val sb = StringBuilder()
            for (i in 0 until text.length) {
                sb.append(Pinyin.toPinyin(text[i]))
            }
            return sb.toString()
        }
        return ""
    }
}
