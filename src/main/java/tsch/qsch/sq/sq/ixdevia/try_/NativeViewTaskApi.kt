/*
 * Serves invokeNativeViewTask by passing its JSON parameters as a string, with the callback, to
 * the current page; nothing happens without one.
 */
package tsch.qsch.sq.sq.ixdevia.try_

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity

import org.json.JSONObject

internal class NativeViewTaskApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {
    override fun invoke(s: String?, param: JSONObject, callback: ICallback?) {
        activity.currentPage?.invokeNativeViewTask(param.toString(), callback)
    }

    override fun apis(): Array<String> {
        return arrayOf("invokeNativeViewTask")
    }

}
