package com.syvonix.lib.applet.page

/**
 * A page of the applet as the listeners of its page stack see it.
 */
interface StackedPage {

    val pagePath: String

    /**
     * Hears the page stack: a page opened ([onPageOpened]), a navigation from one url to another
     * ([onNavigated]), and a page put under a new top page ([onPageCovered]).
     */
    interface Listener {
        fun onPageOpened(page: StackedPage)

        fun onNavigated(page: StackedPage, toUrl: String, fromUrl: String)

        fun onPageCovered(page: StackedPage, topPage: StackedPage)
    }
}
