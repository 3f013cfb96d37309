package com.syvonix.lib.applet.kit.local

import android.content.Context
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FetchFrameworkInfo
import java.io.File

/**
 * The host's source of frameworks for local-interface applets, in place of the store API.
 */
interface ILocalInterfaceAppletHandler {

    fun getFrameworkInfo(context: Context, request: IFinAppletRequest, callback: FinCallback<FetchFrameworkInfo>)

    /**
     * Writes the framework archive to [zipFile]; the callback gets the archive's password.
     */
    fun downloadFramework(
        context: Context,
        request: IFinAppletRequest,
        frameworkInfo: FetchFrameworkInfo,
        zipFile: File,
        callback: FinCallback<String>
    )
}
