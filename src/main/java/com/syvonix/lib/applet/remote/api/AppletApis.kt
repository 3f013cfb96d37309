package com.syvonix.lib.applet.remote.api

import app.net.service.Api
import app.net.service.api

/**
 * The applet store's API as the runtime's loader calls it.
 */
internal fun getAppletApi(): Api = api()
