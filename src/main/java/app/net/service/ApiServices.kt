package app.net.service

import app.net.RetrofitHolder

/**
 * Both accessors build the same Api interface and differ only in which RetrofitHolder accessor
 * they go through.
 */
internal fun api(): Api = RetrofitHolder.secondaryApiOf(RetrofitHolder.instance).ech(Api::class.java)

internal fun primaryApi(): Api = RetrofitHolder.primaryApiOf(RetrofitHolder.instance).ech(Api::class.java)
