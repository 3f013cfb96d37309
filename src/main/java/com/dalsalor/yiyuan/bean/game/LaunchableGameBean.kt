package com.dalsalor.yiyuan.bean.game

import android.graphics.drawable.Drawable

/** A game the launch dialog offers: its icon (an installed app's drawable, else the URL), name and selection. */
data class LaunchableGameBean(
    var gameIcon: Drawable? = null,
    var gameIconUrl: String = "",
    var gameName: String = "",
    var selected: Boolean = false
)
