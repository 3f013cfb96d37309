package core.common.lib.tools.support

import android.content.Context
import app.common.ui.analytics.service.ConsultCallback
import com.qiyukf.unicorn.api.ConsultSource
import tsch.stech.qtech.util.LoginHelper

/**
 * Opens the customer-service (Qiyu) chat window. A logged-in user only: the consult source carries
 * the entrance title, the staff group and, from H5, the page's own parameters.
 */
object CustomerServiceHelper {

    /** From an H5 page (`jumpqiyu`): its parameters go along unparsed as the source's custom data. */
    @JvmStatic
    fun open(context: Context, h5Config: String?) {
        open(context, "H5", 0, h5Config ?: "")
    }

    /** Returns whether the window was asked for (false when not logged in). */
    @JvmStatic
    @JvmOverloads
    fun open(context: Context, sourceTitle: String, groupId: Long, custom: String = ""): Boolean {
        if (!LoginHelper.requireLogin(context)) return false
        val source = ConsultSource("", sourceTitle, custom)
        source.custom = if (custom.isEmpty()) "groupId=$groupId" else custom
        ConsultCallback(context, source).onSuccess(null)
        return true
    }

    @JvmStatic
    fun open(context: Context, sourceTitle: String, groupId: Int): Boolean =
        open(context, sourceTitle, groupId.toLong())
}
