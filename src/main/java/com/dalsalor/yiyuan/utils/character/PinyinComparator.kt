/*
 * Sorts MemberInfo entries by letter, with "@" first and "#" last, then by nickOrName within one
 * letter; instance lazily creates a single shared comparator.
 */
package com.dalsalor.yiyuan.utils.character

import com.dalsalor.yiyuan.bean.chart.MemberInfo
import java.util.Comparator

class PinyinComparator : Comparator<MemberInfo> {
    override fun compare(o1: MemberInfo, o2: MemberInfo): Int {
        return when {
            o1.letter == o2.letter -> {
                // Throws if either nickOrName is null.
                o1.nickOrName!!.compareTo(o2.nickOrName!!)
            }
            o1.letter == "@" || o2.letter == "#" -> {
                -1
            }
            o1.letter == "#" || o2.letter == "@" -> {
                1
            }
            else -> {
                o1.letter!!.compareTo(o2.letter!!)
            }
        }
    }

    companion object{
        val instance by lazy {
            PinyinComparator()
        }
    }
}
