package com.dalsalor.yiyuan.bean.chart

data class PreEnterRoomInfo(
    var enterType: Int = 0
) {
    companion object {
        /** The analytics label of how the circle is entered: 1 into its chat, 2 into its community. */
        @JvmStatic
        fun getPostEnterTypeName(enterType: Int): String = when (enterType) {
            1 -> "聊天"
            2 -> "社区"
            else -> enterType.toString()
        }
    }
}
