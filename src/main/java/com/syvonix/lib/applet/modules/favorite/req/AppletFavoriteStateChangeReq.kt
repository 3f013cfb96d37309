package com.syvonix.lib.applet.modules.favorite.req

/** Adds or removes the applet [appId] in the favourites of [userId]. */
data class AppletFavoriteStateChangeReq(val appId: String, val userId: String)
