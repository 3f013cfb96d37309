/*
 * Sets up a CommentDialog for a reply and shows it. The hint names the target user when given, and
 * the sync switch is read from PrefStore, on by default. A commit with no text and no images shows
 * a toast and leaves the dialog open. Any other commit clears the content, dismisses the dialog,
 * then hands the bean to the callback. Toggling the switch writes its new state back to PrefStore.
 */
package app.core.common.util.ext

import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.ToastUtil2
import tsch.stech.qtech.util.PrefStore
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * CommentDialog 调用辅助工具
 */
fun CommentDialog.showCommentDialog(
    type: Int,
    toName: String?,
    dialogId: String?,
    isFeatureNew: Boolean,
    callback: ((CommentDialog.CommitBean) -> Unit)?
) {
    // An open dialog is left as it is, so a second call does not reset its hint, listeners or
    // typed content.
    if (isShowing) return
    val hintText = if (!toName.isNullOrEmpty()) {
        "回复@$toName"
    } else {
        "回复该用户"
    }
    val defVal = PrefStore.getBoolean(AppState.COMMENT_SYNC_SWITCH, true)
    setDialogId(dialogId ?: "")
    this.type = type
    setHintText(hintText)
    setSubItemState(isFeatureNew, defVal, "同步到群聊频道")
    setListener(object : CommentDialog.OnCommitListener {
        override fun onCommit(commitBean: CommentDialog.CommitBean) {

            if (commitBean.content.isEmpty() && commitBean.imgPaths.isEmpty()) {
                ToastUtil2.show(this@showCommentDialog.context, "请输入内容")
                return
            }
            this@showCommentDialog.clearContent()
            this@showCommentDialog.dismiss()
            callback?.invoke(commitBean)
        }
    })
    setCheckedListener(object : CommentDialog.OnCheckedListener {
        override fun onChecked(isChecked: Boolean) {
            PrefStore.putBoolean(AppState.COMMENT_SYNC_SWITCH, isChecked)
        }
    })
    show()
    VdsAgent.showDialog(this)
}
