/*
 * Shows the selected group's avatar and name with the share link, and on confirm builds a team
 * text message that carries the link and hands it to ShareUtil to send. The send outcome opens
 * NimShareStatusDialog and posts a Boolean under the shared event tag. This dialog closes as soon
 * as the message has been handed off, so the result card and the event come later from the
 * callback.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.DialogShareGroupBinding
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.ShareUtil
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.simple.eventbus.EventBus

/**
 * Confirms sharing to the group picked in the share sheet (the roomList entry marked isSelect) and
 * sends the share link there as a text message; NimShareStatusDialog shows how it went. The result goes out as "h5_weixin_share_result".
 */
class ShareToGroupDialog(
    private val activity: AppCompatActivity,
    private val shareBean: ShareBean,
) : BaseDialog<DialogShareGroupBinding>(activity) {

    /**
     * Read once at construction: the first room with isSelect set, or null when the list info or
     * the room list is missing or no room is selected. Flags changed later are not seen.
     */
    private val group = shareBean.shareGroupListInfo?.roomList?.firstOrNull { it.isSelect }

    override fun createBinding(): DialogShareGroupBinding = DialogShareGroupBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the window to the full screen width and centres it.
        window?.attributes = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
        }
        binding.setAvatarUrl(group?.icon)
        binding.setName(group?.roomName)
        binding.setSubtitle(shareBean.url)
        binding.no.setOnClickListener { dismiss() }
        binding.ok.setOnClickListener { send() }
    }

    private fun send() {
        val tid = group?.tId
        // With no group id there is nothing to send to, so the dialog just closes, with no result
        // card and no event.
        if (tid.isNullOrEmpty()) {
            dismiss()
            return
        }
        val message = NimManager.getInstance().createTextMessage(tid, SessionTypeEnum.Team, shareBean.url)
        // the result card: 分享成功 with 返回 and 前往圈子, or 分享失败 with the reason
        val showResult = { error: String ->
            NimShareStatusDialog(activity, tid, group?.roomName, shareBean.clickType, shareBean.url, error, SessionTypeEnum.Team.value).show()
        }
        // A non-empty string returned here is taken as the reason the message was not sent and is
        // shown on the result card at once.
        val tip = ShareUtil.getLazyInstance().trySendGroupMessage(activity, tid, message, object : RequestCallback<Void?> {
            override fun onSuccess(param: Void?) {
                showResult("")
                EventBus.getDefault().post(true, "h5_weixin_share_result")
            }

            override fun onFailed(code: Int) {
                showResult("发送失败（$code）")
                EventBus.getDefault().post(false, "h5_weixin_share_result")
            }

            override fun onException(exception: Throwable?) {
                showResult(exception?.message ?: "发送失败")
                EventBus.getDefault().post(false, "h5_weixin_share_result")
            }
        })
        if (tip.isNotEmpty()) showResult(tip)
        // Closes right after the hand-off; the callbacks build the result card from activity
        // rather than from this dialog.
        dismiss()
    }
}
