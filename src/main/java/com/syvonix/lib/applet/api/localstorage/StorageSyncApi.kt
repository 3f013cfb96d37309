/*
 * Maps the fourteen storage API names onto a StorageModuleHandler, with one private method per
 * name that passes the arguments through unchanged. Names ending in Sync go through the
 * two-argument invoke, which hands back the handler's string result directly. The other seven go
 * through the callback overload, which leaves reporting to the handler. The handler is built on
 * first use and receives this object and the same listener, so every call shares one instance.
 */
package com.syvonix.lib.applet.api.localstorage

import android.content.Context
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.storage.StorageModuleHandler
import com.syvonix.lib.applet.interfaces.ICallback
import org.json.JSONObject

internal class StorageSyncApi(context: Context, private val listener: ApiListener) : SyncApi(context) {

  /**
   * Lazy, so no handler exists until the first storage call. Both invoke overloads and every
   * forwarding method below then use this single instance.
   */
  private val storageModuleHandler by lazy { StorageModuleHandler(context, this, listener) }

  /**
   * Each name here has a branch in exactly one of the two invoke overloads: the Sync names in the
   * returning one, and the rest in the callback one.
   */
  override fun apis(): Array<String> {
    return arrayOf("setStorage", "setStorageSync", "getStorage", "getStorageSync", "batchSetStorage", "batchSetStorageSync", "batchGetStorage",
      "batchGetStorageSync", "getStorageInfo", "getStorageInfoSync", "removeStorage", "removeStorageSync", "clearStorage", "clearStorageSync")
  }

  /**
   * Synchronous path: returns whatever the handler produces for a Sync name. Any other name
   * returns null, including the asynchronous names, which this overload does not handle.
   */
  override fun invoke(event: String, param: JSONObject): String? {
    return when (event) {
      "batchSetStorageSync" -> batchSetStorageSync(event, param)
      "getStorageInfoSync" -> getStorageInfoSync(event)
      "getStorageSync" -> getStorageSync(event, param)
      "batchGetStorageSync" -> batchGetStorageSync(event, param)
      "setStorageSync" -> setStorageSync(event, param)
      "clearStorageSync" -> clearStorageSync(event)
      "removeStorageSync" -> removeStorageSync(event, param)
      else -> null
    }
  }

  /**
   * Asynchronous path: a name without a branch here, such as any Sync name, falls to Unit, so its
   * callback is never called.
   */
  override fun invoke(event: String, param: JSONObject, callback: ICallback) {
    when (event) {
      "clearStorage" -> clearStorageAsync(event, callback)
      "getStorageInfo" -> getStorageInfoAsync(event, callback)
      "batchGetStorage" -> batchGetStorageAsync(event, param, callback)
      "getStorage" -> getStorageAsync(event, param, callback)
      "removeStorage" -> removeStorageAsync(event, param, callback)
      "batchSetStorage" -> batchSetStorageAsync(event, param, callback)
      "setStorage" -> setStorageAsync(event, param, callback)
      else -> Unit
    }
  }

  private fun removeStorageAsync(event: String, param: JSONObject, callback: ICallback) {
    storageModuleHandler.removeStorage(event, param, callback)
  }

  /**
   * The getStorageInfo and clearStorage variants take no param, so whatever param the caller sent
   * is dropped here.
   */
  private fun getStorageInfoSync(event: String): String? {
    return storageModuleHandler.getStorageInfoSync(event)
  }

  private fun setStorageAsync(event: String, param: JSONObject, callback: ICallback) {
    storageModuleHandler.setStorage(event, param, callback)
  }

  private fun setStorageSync(event: String, param: JSONObject): String? {
    return storageModuleHandler.setStorageSync(event, param)
  }

  private fun removeStorageSync(event: String, param: JSONObject): String? {
    return storageModuleHandler.removeStorageSync(event, param)
  }

  private fun getStorageInfoAsync(event: String, callback: ICallback) {
    storageModuleHandler.getStorageInfo(event, callback)
  }

  private fun batchSetStorageAsync(event: String, param: JSONObject, callback: ICallback) {
    storageModuleHandler.batchSetStorage(event, param, callback)
  }

  private fun clearStorageSync(event: String): String? {
    return storageModuleHandler.clearStorageSync(event)
  }

  private fun batchGetStorageAsync(event: String, param: JSONObject, callback: ICallback) {
    storageModuleHandler.batchGetStorage(event, param, callback)
  }

  private fun getStorageAsync(event: String, param: JSONObject, callback: ICallback) {
    storageModuleHandler.getStorage(event, param, callback)
  }

  private fun clearStorageAsync(event: String, callback: ICallback) {
    storageModuleHandler.clearStorage(event, callback)
  }

  private fun batchGetStorageSync(event: String, param: JSONObject): String? {
    return storageModuleHandler.batchGetStorageSync(event, param)
  }

  private fun getStorageSync(event: String, param: JSONObject): String? {
    return storageModuleHandler.getStorageSync(event, param)
  }

  private fun batchSetStorageSync(event: String, param: JSONObject): String? {
    return storageModuleHandler.batchSetStorageSync(event, param)
  }
}
