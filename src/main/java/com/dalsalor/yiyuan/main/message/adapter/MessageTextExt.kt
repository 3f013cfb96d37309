package com.dalsalor.yiyuan.main.message.adapter

/** Hands [block] the text cut to [max] characters (with "..." when cut); null stays null. */
internal inline fun String?.truncateText(max: Int = Int.MAX_VALUE, block: (String?) -> Unit) {
    block(if (this != null && length > max) take(max) + "..." else this)
}
