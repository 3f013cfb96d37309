/*
 * Shows a bottom-anchored dialog that lists the given chat messages and hands a tapped message to
 * a caller-supplied callback. Opening it reports a page-view event with the current room id, the
 * room name and the message count. The dialog's height is capped at three quarters of the screen,
 * and the list is shrunk to fit when that cap is reached. The inner adapter fills each row inside
 * the activity's lifecycle coroutine scope. It shows the sender's avatar and alias or name, the
 * content with mention spans, emoji spans and a question icon, and the formatted time.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.DialogQuestionBinding
import com.dalsalor.yiyuan.databinding.ItemNimQuestionBinding
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter

class NimQuestionDialog(private val activity: ComponentActivity, private val array: ArrayList<IMMessage>) :
        BaseFullScreenDialog<DialogQuestionBinding>(activity, R.style.dialog_comment) {

    private var adapter: QuestionAdapter? = null
    /**
     * Taps are ignored until setClickCallback assigns this, because the item listener checks
     * isInitialized before invoking it.
     */
    lateinit var clickFunc: (message: IMMessage) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Integer arithmetic: a 2400 px screen gives a cap of 1800 px.
        val maxHeight = DimenUtils.getScreenHeight(context) * 3 / 4
        binding.run {
            container.maxHeight = maxHeight
            close.setOnClickListener {
                dismiss()
            }

            // once the container is capped, shrink the list so the header and margin still fit
            container.post {
                if (container.height == maxHeight) {
                    // Example: cap 1800 px, 40 dp at density 3 is 120 px, header 200 px, so the
                    // list gets 1480 px.
                    with(BaseExpandFun) { recyclerView.setViewHeight(maxHeight - DimenUtils.dpToPx(40, context) - header.height) }
                }
            }

            EventReporter.reportImUnansweredDetailPageView(
                    NimManager.getInstance().currentRoomId,
                    NimManager.getInstance().roomName,
                    array.size
            )

            adapter = QuestionAdapter(activity, array)
            adapter?.setOnItemClickListener { _, _, position ->
                if (this@NimQuestionDialog::clickFunc.isInitialized) {
                    // The adapter wraps this same list, so the adapter position indexes the right
                    // message.
                    clickFunc.invoke(array[position])
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }
        window?.run {
            setGravity(Gravity.BOTTOM)
        }
    }

    fun setClickCallback(clickFunc: (message: IMMessage) -> Unit) {
        this.clickFunc = clickFunc
    }

    override fun createBinding(): DialogQuestionBinding =
        DialogQuestionBinding.inflate(LayoutInflater.from(context))


    inner class QuestionAdapter(private val activity: ComponentActivity, val dataArray: ArrayList<IMMessage>) :
        MVVMBaseQuickAdapter<IMMessage, MVVMBaseViewHolder<ItemNimQuestionBinding>>(dataArray) {

        // Rows are inflated with the dialog's context, reached through the inner class.
        override fun createItemBinding(parent: ViewGroup): ViewBinding =
            ItemNimQuestionBinding.inflate(LayoutInflater.from(context), parent, false)

        override fun convertItem(holder: MVVMBaseViewHolder<ItemNimQuestionBinding>, item: IMMessage) {
            // The row's views are set only when this coroutine runs, and it is cancelled with the
            // activity, not with the dialog.
            activity.lifecycleScope.launch {
                val instance = ReceiverUtil.getInstance()
                val userInfo = instance.getUserInfo(item.fromAccount)
                // With no user info, the avatar and name keep whatever the row already showed.
                userInfo?.run {
                    holder.mBinding.avatar = avatar
                    holder.mBinding.name = instance.getAlias(item.fromAccount) ?: name
                }

                var text = AitManager.spanAitText(item.content, item)
                // If emoji replacement yields null, the mention-spanned text is kept.
                text = EmojiReplaceUtil.spanEmojiText(context, SpannableString(text)) ?: text
                holder.mBinding.content.text = QuestionHelper.instance.applyQuestionIcon(context, item, SpannableString(text))
                holder.mBinding.time.text = instance.formatTime(item.time)

                // The last row gets a 50 dp bottom margin. Every other row is set back to 0
                // because holders are reused.
                if (holder.adapterPosition == dataArray.size - 1) {
                    (holder.mBinding.root.layoutParams as ViewGroup.MarginLayoutParams)
                            .bottomMargin = DimenUtils.dpToPx(50, context)
                } else {
                    (holder.mBinding.root.layoutParams as ViewGroup.MarginLayoutParams)
                            .bottomMargin = DimenUtils.dpToPx(0, context)
                }
            }
        }
    }
}
