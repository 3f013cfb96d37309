package com.syvonix.lib.applet.model

/**
 * What a page sends to change a shown textarea; the textarea is found by inputId (-1 when absent).
 */
class UpdateTextAreaParams {
    var inputId: Long = -1
}
