package com.syvonix.lib.applet.client

import com.google.gson.JsonObject
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.modules.store.FinAppletType

/**
 * The applet a host screen is asked to run: which one, from which store, with which start params.
 */
data class FinAppInfo(
    var appId: String = "",
    var appType: String = FinAppletType.RELEASE.value,
    var startParams: Map<String, String>? = null,
    var finStoreConfig: FinStoreConfig? = null,
    var extraData: Map<String, Any?>? = null,
    /**
     * A mini-game rather than a page applet: the game modules (orientation, keyboard) act only
     * then.
     */
    var isGame: Boolean = false,
    /**
     * How the applet was asked for: "local" when the host's own handler supplies its info, else
     * "remote" (the store).
     */
    var requestType: String = "remote",
    /**
     * The applet this one was opened from by navigateToMiniProgram; null when opened by the host.
     */
    var fromAppId: String? = null,
    /**
     * The two flags the opener passes on to the applets this one opens.
     */
    var callerTag: Boolean = false,
    var callerExtra: Boolean = false
) {
    // What the store (or the host's handler) tells of the applet, filled in by the loaders.
    var codeId: String? = null
    var appTitle: String? = null
    var appAvatar: String? = null
    var appDescription: String? = null
    var coreDescription: String? = null
    var appThumbnail: String? = null
    /** The applet's developer. */
    var userId: String? = null
    var developerStatus: Int = 0
    var appVersion: String? = null
    var appVersionDescription: String? = null
    var sequence: Int = 0
    var isGrayVersion: Boolean = false
    var groupId: String? = null
    var groupName: String? = null
    var info: Any? = null
    /** The base library version the applet runs on ("0.0.0" for an offline web applet). */
    var frameworkVersion: String? = null
    var createdBy: String? = null
    var createdTime: Long = 0
    /** The package's MD5 and, once downloaded, where it lies. */
    var md5: String? = null
    var appPath: String? = null
    /** When the applet was asked to start, and when its launch began (0 before). */
    var startTime: Long = 0
    var launchTime: Long = 0
    /** Where the applet's package is downloaded from. */
    var url: String? = null
    var packages: List<Package>? = null
    var wechatLoginInfo: Any? = null
    var appTag: String? = null
    /** 2: the applet's privacy setting is asked of the store. */
    var privacySettingType: Int = 0
    var projectType: Int = 0
    var packageConfig: Any? = null
    /** A web page shown offline instead of an applet: no app service, no pages. */
    var isOfflineWeb: Boolean = false
    /** The encrypted info a caller opened the applet with (a QR code's), sent back to the store. */
    var cryptInfo: String? = null
    /** Loaded package by package rather than as one zip. */
    var isSubpackage: Boolean = false

    /** For a remoteDebug applet: its debug channel and the debug servers' addresses. */
    var debugInfo: DebugInfo = DebugInfo()

    /** A page applet: neither a mini-game nor an offline web page. */
    val isApplet: Boolean
        get() = !isGame && !isOfflineWeb

    /**
     * Where a navigated-to applet starts: its page path and query, a scene, and the extras the
     * caller sends (its appId and extraData).
     */
    data class DebugInfo(var channelId: String? = null, var url: List<String>? = null)

    data class StartParams(
        val path: String?,
        val query: String?,
        val scene: String?,
        val extras: JsonObject?
    ) {
        fun deepCopy(): StartParams = copy(extras = extras?.deepCopy())

        /** The page the applet starts on. */
        val pageURL: String? get() = path

        /** The start page's query. */
        val launchParams: String? get() = query

        /** Who referred the applet (its appId and extraData). */
        val referrerInfo: JsonObject? get() = extras
    }

    /**
     * The start params as the launch reads them: page path, query and scene, and the referrer
     * info (JSON under "referrerInfo") as the extras.
     */
    val launchStartParams: StartParams?
        get() = startParams?.let {
            StartParams(it["path"], it["query"], it["scene"], it["referrerInfo"]?.let { info ->
                com.google.gson.JsonParser.parseString(info).asJsonObject
            })
        }
}
