package com.syvonix.lib.applet.modules.favorite.resp

/** One page of the user's favourite applets: the [total] and the page's items as the store sends them. */
data class FavoriteAppletListResp(
    val total: Int = 0,
    val list: List<Map<String, Any?>> = emptyList()
)
