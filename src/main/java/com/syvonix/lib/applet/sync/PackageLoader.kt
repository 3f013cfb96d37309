package com.syvonix.lib.applet.sync

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.rest.model.Package

/**
 * Feeds an applet's packages to its running service. An applet whose info carries packages (package
 * mode) is synced by handing them to it; any other is synced by unzipping its archive.
 */
class PackageLoader(private val activity: FinAppHomeActivity) {

    private val component
        get() = activity.finAppletContainer.containerComponent

    fun isPackageMode(): Boolean = !activity.finAppletContainer.finAppInfo.packages.isNullOrEmpty()

    /**
     * The service loads [packages]; [callback] hears (success, error code, message) once it has.
     */
    fun updatePackages(packages: List<Package>, callback: (Boolean, Int?, String?) -> Unit) {
        component.serviceView.updatePackages(packages) { callback(true, null, null) }
    }

    /**
     * The applet's packages go to its running service; [callback] hears them once it has loaded
     * them (at once when there is no service or no package).
     */
    fun loadPackages(callback: com.syvonix.lib.applet.modules.callback.FinSimpleCallback<List<Package>>) {
        val packages = activity.finAppletContainer.finAppInfo.packages.orEmpty()
        if (!isPackageMode() || packages.isEmpty()) {
            callback.onSuccess(packages)
            return
        }
        updatePackages(packages) { ok, code, msg ->
            if (ok) callback.onSuccess(packages) else callback.onError(code ?: -1, msg)
        }
    }

    /** As [loadPackages], while the applet's content already shows: nobody waits for them. */
    fun downloadPackages() {
        loadPackages(com.syvonix.lib.applet.modules.callback.FinSimpleCallback())
    }
}
