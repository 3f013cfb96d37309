@file:JvmName("SystemUiKt")

package com.syvonix.lib.applet.utils.ext

import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Landscape: the status bar is hidden; the navigation bar takes navigationBarColor unless it is -1.
 * decorView, when given, is the view whose system UI flags are set (else the window's).
 */
fun Window.applyLandscapeSystemUi(decorView: View?, navigationBarColor: Int) {
    addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    if (navigationBarColor != -1) {
        this.navigationBarColor = navigationBarColor
    }
    (decorView ?: this.decorView).systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
}

/**
 * Portrait: the status bar shows, with statusBarColor unless it is -1, and dark icons when
 * lightStatusBar.
 */
fun Window.applyPortraitSystemUi(decorView: View?, statusBarColor: Int, lightStatusBar: Boolean) {
    clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    if (statusBarColor != -1) {
        this.statusBarColor = statusBarColor
    }
    (decorView ?: this.decorView).systemUiVisibility =
        if (lightStatusBar) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_VISIBLE
}

