package com.dalsalor.yiyuan.main.community.viewmodel

import android.text.Spannable

import com.dalsalor.yiyuan.html.Html

val decodeCommentContent: (Spannable?) -> String = {content ->
    var decodedText = Html.toHtml(content)

    // 使用正则表达式匹配实体字符并恢复为原文
    val pattern = "&#(\\d+);".toRegex()
    decodedText = decodedText.replace(pattern) { matchResult ->
        matchResult.groups[1]?.value?.toIntOrNull()?.let {
            // A code above 0xFFFF, e.g. an emoji's &#128512;, becomes its surrogate pair; an invalid
            // code, or one too long for Int, stays unchanged.
            try {
                String(Character.toChars(it))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }?.toString() ?: (matchResult.groups[0]?.value ?: "")
    }
    decodedText
}
