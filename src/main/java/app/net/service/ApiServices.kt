/*
 * Builds Api from RetrofitHolder.secondaryApi by default, or from primaryApi via primaryApi().
 */
package app.net.service

import app.net.RetrofitHolder

internal fun api(): Api = RetrofitHolder.secondaryApi.create(Api::class.java)

internal fun primaryApi(): Api = RetrofitHolder.primaryApi.create(Api::class.java)
