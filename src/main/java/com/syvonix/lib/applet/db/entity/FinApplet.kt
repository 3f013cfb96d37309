package com.syvonix.lib.applet.db.entity

import com.syvonix.lib.applet.modules.store.FinAppletType
import com.syvonix.lib.applet.rest.model.Package

/**
 * An applet as the store describes it (and as it is kept once loaded): who made it, which version
 * and sequence, its gray-release state, the base library version it needs, its package(s) and
 * where the downloaded package lies ([path]).
 */
class FinApplet {
    var id: String = ""
    var codeId: String? = null
    var name: String? = null
    var appletType: String = FinAppletType.RELEASE.value
    var developer: String? = null
    var developerStatus: Int = 0
    var icon: String? = null
    var description: String? = null
    var coreDescription: String? = null
    var thumbnail: String? = null
    var version: String? = null
    var versionDescription: String? = null
    var sequence: Int = 0
    var inGrayRelease: Boolean = false
    var groupId: String? = null
    var groupName: String? = null
    var info: Any? = null
    var frameworkVersion: String? = null
    /** The package's download address. */
    var url: String? = null
    var createdBy: String? = null
    var createdTime: Long = 0
    /** How often the applet was opened, and when last. */
    var numberUsed: Int = 0
    var timeLastUsed: Long = 0
    var fileMd5: String? = null
    /** Set for an applet split into packages; null or empty when it comes as one package. */
    var packages: List<Package>? = null
    var wechatLoginInfo: Any? = null
    var appTag: String? = null
    /** 2: the applet's privacy setting is asked of the store. */
    var privacySettingType: Int = 0
    var projectType: Int = 0
    var packageConfig: Any? = null
    /** The store the applet came from. */
    var apiUrl: String? = null
    /** The downloaded package file. */
    var path: String? = null
    /** "remote" from the store, "local" from the host's own handler. */
    var requestType: String = "remote"
    /** Whether the applet needs the store's certificate packages before it starts. */
    var isNeedCrt: Boolean = false

    override fun toString(): String =
        "FinApplet(id=$id, version=$version, sequence=$sequence, appletType=$appletType, frameworkVersion=$frameworkVersion)"
}
