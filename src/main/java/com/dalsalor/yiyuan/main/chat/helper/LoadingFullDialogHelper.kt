/*
 * Shows one loading dialog for the AppCompatActivity found from a given context and remembers that
 * activity and its dialog as a pair in the shared instance. showLoading builds a dialog only when
 * no pair is recorded. dismissLoading closes the dialog while its activity is alive and then
 * clears the pair. dismissLoadingFor clears it only when the dialog belongs to the given activity.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.databinding.DialogLoadingBinding
import com.dalsalor.yiyuan.dialog.LoadingDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import app.core.common.util.ext.ActivityHolder
import kotlinx.coroutines.launch

class LoadingFullDialogHelper {

    companion object {
        val instance: LoadingFullDialogHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LoadingFullDialogHelper() }
    }


    private var loadingPair: Pair<AppCompatActivity, Dialog>? = null

    /**
     * 外部传入的有activity 有context的可以传入 用于显示自定义的loading
     */
    fun showLoading(context: Context, viewBinding: ViewBinding? = null) {
        // A new dialog is built only when no pair is recorded; a recorded pair, showing or not,
        // leads to no new dialog.
        if (loadingPair != null) {
            if (loadingPair?.second?.isShowing == true) {
                return
            }
        } else {
            // A context that does not resolve to an AppCompatActivity gets no dialog.
            val currentActivity = ActivityHolder.findActivity(context) as? AppCompatActivity
            if (currentActivity != null) {
                // The dialog is built and recorded inside a coroutine in the activity's
                // lifecycleScope, so loadingPair is set when that coroutine runs, not when
                // showLoading returns.
                currentActivity.lifecycleScope.launch {
                    val binding = viewBinding ?: DialogLoadingBinding.inflate(LayoutInflater.from(context))
                    val dialog = createLoadingDialog(context, binding)
                    loadingPair = Pair(currentActivity, dialog)
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                }
            }
        }
    }

    fun dismissLoading() {
        // Dismissal is skipped for a destroyed or finishing activity, but the pair is cleared
        // either way, so the next showLoading can build a fresh dialog.
        if (loadingPair != null &&
            loadingPair?.first?.isDestroyed == false &&
            loadingPair?.first?.isFinishing == false &&
            loadingPair?.second?.isShowing == true
        ) {
            loadingPair?.second?.dismiss()
        }
        loadingPair = null
    }

    private fun createLoadingDialog(context: Context, loadingViewBinding: ViewBinding): Dialog {
        return LoadingDialog(context, loadingViewBinding)
    }


    /**
     * 销毁相应activity的loading
     */
    fun dismissLoadingFor(act: Activity) {
        if (loadingPair?.first == act) {
            dismissLoading()
        }
    }
}
