package com.syvonix.lib.applet.model

/**
 * What a page sends to show a textarea; an absent inputId shows none.
 */
class ShowTextAreaParams : ShowParams() {
    var inputId: Long? = null
}
