package com.syvonix.lib.applet.modules.favorite.resp

/** The store's answer to adding or removing a favourite; only its success matters. */
class AppletFavoriteStateChangeResp
