package com.syvonix.lib.applet.page

/**
 * A page of the applet as the listeners of its page stack see it.
 */
interface e {

    val pagePath: String

    /**
     * Hears the page stack: a page opened ([sq]), a navigation from one url to another
     * ([ixdevia]), and a page put under a new top page ([qtech]).
     */
    interface goto__2 {
        fun sq(page: e)

        fun ixdevia(page: e, toUrl: String, fromUrl: String)

        fun qtech(page: e, topPage: e)
    }
}
