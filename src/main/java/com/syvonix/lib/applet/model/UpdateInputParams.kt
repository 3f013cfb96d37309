package com.syvonix.lib.applet.model

/**
 * What a page sends to change a shown input; the input is found by inputId (-1 when absent).
 */
class UpdateInputParams {
    var inputId: Long = -1
}
