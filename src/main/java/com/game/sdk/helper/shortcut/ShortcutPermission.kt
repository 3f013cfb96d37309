package com.game.sdk.helper.shortcut

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.FragmentActivity
import com.game.sdk.R
import com.game.sdk.bean.ShortCutTipsDialogBean
import com.game.sdk.dialog.ShortcutTipsDialog
import com.game.sdk.finclip.listener.ShortcutListener
import java.lang.ref.WeakReference

/**
 * Whether the launcher lets this app pin a shortcut. When it does, the shortcut is created at
 * once; when it does not, a guide (type 1) leads the user to the system settings and creates the
 * shortcut on return. After a pin succeeds, a notice (type 3) says so.
 */
class ShortcutPermission private constructor() {

    private var tipsDialog: ShortcutTipsDialog? = null

    fun checkShortcutPermission(context: Context, shortcutId: String, onAllowed: () -> Unit) {
        // The screen asking is the one the later notices show on.
        (context as? FragmentActivity)?.let { lastActivity = WeakReference(it) }
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            onAllowed()
            return
        }
        val bean = ShortCutTipsDialogBean(
            title = context.getString(R.string.sdk_shortcut_permission_title),
            content = context.getString(R.string.sdk_shortcut_permission_content),
            cancel = context.getString(R.string.sdk_shortcut_cancel),
            tvGoto = context.getString(R.string.sdk_shortcut_goto_setting)
        )
        show(context, bean, 1, object : ShortcutListener {
            override fun createShortcut() {
                // Back from the settings: asked again, so a still-missing permission shows the
                // guide again rather than a request the launcher ignores.
                checkShortcutPermission(context, shortcutId, onAllowed)
            }
        })
    }

    fun dismissTipsDialog() {
        tipsDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        tipsDialog = null
    }

    fun createShortSuccessTips() {
        val activity = lastActivity?.get() ?: return
        val bean = ShortCutTipsDialogBean(
            title = activity.getString(R.string.sdk_shortcut_success_title),
            content = activity.getString(R.string.sdk_shortcut_success_content),
            tvGoto = activity.getString(R.string.sdk_shortcut_know)
        )
        show(activity, bean, 3, object : ShortcutListener {
            override fun createShortcut() {}
        })
    }

    private var lastActivity: WeakReference<FragmentActivity>? = null

    private fun show(context: Context, bean: ShortCutTipsDialogBean, type: Int, listener: ShortcutListener) {
        val activity = context as? FragmentActivity ?: return
        dismissTipsDialog()
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            return
        }
        tipsDialog = ShortcutTipsDialog(bean, listener, type).also {
            it.show(activity.supportFragmentManager, TAG)
        }
    }

    companion object {
        private const val TAG = "ShortcutTipsDialog"
        private val INSTANCE by lazy { ShortcutPermission() }

        @JvmStatic
        fun getInstance(): ShortcutPermission = INSTANCE
    }
}
