package com.syvonix.lib.applet.rest.model

/** A decrypted store payload: the request's [uuid] echoed back and the [data]. */
data class DecryptInfo<T>(val uuid: String?, val data: T?)
