package app.common.core.util

import android.app.Activity
import android.app.AlertDialog
import android.view.View

/** A two-button confirm dialog. */
object DialogHelper {

    interface OnDialogClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    /** Shows [title] and [message] over [activity]; [anchor] is the view the dialog was asked from. */
    @JvmStatic
    fun showDialog(
        activity: Activity?,
        title: String?,
        anchor: View?,
        listener: OnDialogClickListener?,
        message: String?,
        negativeText: String?,
        positiveText: String?
    ): AlertDialog? {
        if (activity == null || activity.isFinishing) return null
        return AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeText) { _, _ -> listener?.onNegativeClick() }
            .setPositiveButton(positiveText) { _, _ -> listener?.onPositiveClick() }
            .show()
    }
}
