package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppInfo

/**
 * How an applet was asked for (FinAppInfo.requestType): "local" when the host's own handler gives
 * its info, "localAssets" when its package ships in the host's assets, "custom" when the host
 * loads it its own way; else ("remote") from the store.
 */
fun FinAppInfo.isLocalApplet(): Boolean = requestType == "local"

fun FinAppInfo.isLocalAssetsApplet(): Boolean = requestType == "localAssets"

fun FinAppInfo.isCustomApplet(): Boolean = requestType == "custom"
