package com.syvonix.lib.applet.modules.favorite.resp

/** Whether the user has the applet among the favourites. */
data class AppletFavoriteStateResp(val isFavorite: Boolean = false)
