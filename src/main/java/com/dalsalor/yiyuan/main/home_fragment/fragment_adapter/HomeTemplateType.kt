package com.dalsalor.yiyuan.main.home_fragment.fragment_adapter

/** The home page templates by their linkType, as the server sends it. */
enum class HomeTemplateType(val type: String) {
    RECOMMEND("0"),
    TOPIC("1"),
    WEB("3"),
    RANK("7"),
    ONLINE_GAME("18"),
    NEW_GAME("20");

    companion object {
        /** The template of [linkType], or null for a type the home page does not show. */
        fun fromType(linkType: String?): HomeTemplateType? = entries.firstOrNull { it.type == linkType }
    }
}
