package app.base.common.utils.pinyin

import app.core.common.util.pinyin.PinyinHelper

/** Whole pinyin of a text, for matching a search word against names. */
object PinyinConverter {
    @JvmStatic
    fun toPinyin(text: String?): String = PinyinHelper.getFullPinyin(text)
}
