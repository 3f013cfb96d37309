package lib.applet.core.base.jsapi.handler

import app.jsapi.handler.JsHandler

/**
 * A JS API's handler, as the applet's API modules map their events to them.
 */
typealias ApiHandler = JsHandler
