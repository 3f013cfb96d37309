/*
 * A popup under a chat message that offers emoji replies plus a row of message actions. show
 * stores the reply target, fills the action flags from the community manager's auth codes,
 * rebuilds both emoji lists and starts a fetch of the full emoji catalogue. The common grid holds
 * up to five recent emojis, topped up from the catalogue when it arrives, and ends with a sentinel
 * entry that toggles the expanded catalogue. Choosing any other emoji records it as selected,
 * posts the reply through the view model, reports the click and dismisses.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.MoreOperationBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.PostReplyEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.LayoutReplyEmojiBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.main.chat.adapter.ReplyCommonEmojiAdapter
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.ReplyEmojiViewModel
import com.dalsalor.yiyuan.main.welfare.view.SysEmojiDecoration
import com.dalsalor.yiyuan.manager.NimManager
import com.growingio.android.sdk.autoburry.VdsAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import tsch.stech.qtech.util.DimenUtils
import app.shared.core.ui.chat.message.MessageActionCallback
import app.ui.common.callback.EmojiDetailCallback
import app.ui.common.callback.EmojiDetailToggleCallback
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

class ReplyEmojiView(val context: Context) : PopupWindow(), EmojiDetailCallback, EmojiDetailToggleCallback {
    private val binding: LayoutReplyEmojiBinding by lazy { LayoutReplyEmojiBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Backs the common grid of 6 columns; it holds at most 6 entries, and the toggle sentinel is
     * always the last.
     */
    private val commonEmojiList = ArrayList<OnLineEmojiDetailBean>()
    private var sysEmojiList = ArrayList<SysEmojiBean>()
    /**
     * Screen width minus 108dp, passed to the grid's item decoration.
     */
    private var decorationSpacing: Int = 0
    private var listWidth: Int = 0
    private var moreClickListener: MessageActionCallback? = null
    /**
     * Null until show runs; while null, picking an emoji posts and reports nothing but still
     * dismisses.
     */
    private var postBean: PostReplyEmojiBean? = null
    private var commonEmojiAdapter: ReplyCommonEmojiAdapter? = null
    private var sysEmojiAdapter: SysEmojiModelAdapter? = null
    private var viewModel: ReplyEmojiViewModel? = null

    companion object {
        /**
         * Sentinel for the expand/collapse entry; onEmojiDetail recognizes it by its label and
         * name, and updateCommonEmojis removes it by equality before appending it again.
         */
        @JvmField
        val changeEmojiBean = OnLineEmojiDetailBean(emojiCommonLabel = "change_emoji_icon", emojiCommonName = "change_emoji_icon")
    }

    init {
        // The popup is the screen width minus 70dp wide and a fixed 234dp tall.
        width = DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(70, context)
        height = DimenUtils.dpToPx(234, context)
        isOutsideTouchable = true
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initListeners()
        contentView = binding.root
    }

    /**
     * postBean must be stored before the adapters exist, because their callbacks read it; the
     * catalogue fetch runs last and fills lists that setupMoreOperation has just rebuilt.
     */
    fun show(bean: MoreOperationBean, postBean: PostReplyEmojiBean, moreClick: MessageActionCallback) {
        this.postBean = postBean
        this.moreClickListener = moreClick
        setupMoreOperation(bean, moreClick)
        initEmojiData()
    }

    override fun dismiss() {
        // Resetting the flag makes the next show start collapsed.
        binding.emojiVisible = false
        super.dismiss()
    }

    private fun setupMoreOperation(bean: MoreOperationBean, moreClick: MessageActionCallback) {
        binding.moreClick = moreClick
        // With no manager the bean's flags are left as the caller set them; auth code 3 adds
        // revoke, 1 allows shut-up and 2 shows the kit icon.
        val manager = NimManager.getInstance().communityManagerBean
        if (manager != null) {
            if (manager.authCodes.isNotEmpty()) {
                if (!bean.showRevoke) {
                    // Revoke can only be turned on here, never off.
                    bean.showRevoke = bean.showRevoke || manager.authCodes.contains(3)
                }
                bean.showShutUp = manager.authCodes.contains(1)
                bean.showKitIcon = manager.authCodes.contains(2)
            } else {
                bean.showRevoke = bean.showRevoke
                bean.showShutUp = false
                bean.showKitIcon = false
            }
        }
        binding.moreOperation = bean
        binding.emojiVisible = false
        setupAdapters()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCommonEmojis(emojiSysList: List<SysEmojiBean>) {
        // A grid already full (5 recent plus the sentinel) is left as it is.
        if (commonEmojiList.size >= 6) return
        commonEmojiList.remove(changeEmojiBean)
        // Fill the free slots with tab emojis not shown yet; the toggle entry stays last
        val list = emojiSysList.filter { it.isRecentUsedTab == 0 }
            .flatMap { it.emojiCommonOfTabList }
            .filter { newItem -> commonEmojiList.none { it.emojiCommonId == newItem.emojiCommonId } }
            .take(6 - commonEmojiList.size - 1) + changeEmojiBean
        // Example: 3 recent emojis give a list of 4; after removing the sentinel 3 remain, take(2)
        // adds two new ones and the sentinel brings the total to 6.
        commonEmojiList.addAll(list)
        commonEmojiAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        viewModel = ReplyEmojiViewModel()
        binding.closeView.setOnClickListener { VdsAgent.lambdaOnClick(it) }
        // Any touch on the bottom area closes the popup and is consumed.
        binding.bottomLayout.setOnTouchListener { _, event ->
            if (event != null) {
                dismiss()
            }
            true
        }
        decorationSpacing = DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(108, context)
        listWidth = DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(110, context)
    }

    /**
     * Places the expand and toggle icons 66dp from the left edge for received messages, or 66dp
     * from the right edge otherwise. For a measured message narrower than 132dp the distance is
     * half its width plus 14dp: at density 2, a 200px item gives 100 + 28 = 128px.
     */
    private fun adjustLayoutMargins(isRtl: Boolean, messageItem: View) {
        val expandParams = binding.expandImage.layoutParams as LinearLayout.LayoutParams
        val toggleParams = binding.toggleImage.layoutParams as LinearLayout.LayoutParams
        val width = messageItem.measuredWidth
        var paddingLeft = DimenUtils.dpToPx(66, context)
        if (width < paddingLeft * 2 && width > 0) {
            paddingLeft = (width / 2) + DimenUtils.dpToPx(14, context)
        }
        if (isRtl) {
            expandParams.leftMargin = paddingLeft
            toggleParams.leftMargin = paddingLeft
        } else {
            expandParams.leftMargin = binding.root.width - paddingLeft
            toggleParams.leftMargin = binding.root.width - paddingLeft
        }
        binding.expandImage.layoutParams = expandParams
        binding.toggleImage.layoutParams = toggleParams
    }

    /**
     * Only a toggle of false is acted on; it then follows the same select, post, report and
     * dismiss steps as a plain emoji tap.
     */
    override fun onEmojiDetailToggle(bean: OnLineEmojiDetailBean, toggle: Boolean) {
        if (!toggle) {
            EmojiTagManager.getInstance().selectEmoji(bean)
            postBean?.let { postBean ->
                viewModel?.postReplyEmoji(
                    postBean.roomId,
                    postBean.messageId,
                    bean.emojiCommonId,
                    bean.emojiCommonLabel,
                    postBean.nickname,
                    postBean.speakAccId
                )
                EventReporter.reportImEmojiReplyClick(postBean.roomName, postBean.roomId, bean.emojiCommonId, postBean.messageId)
            }
            dismiss()
        }
    }

    /**
     * A null bean is ignored; the sentinel only flips the expanded state and reports which way it
     * went, without dismissing.
     */
    override fun onEmojiDetail(bean: OnLineEmojiDetailBean?) {
        bean?.let {
            if (it.emojiCommonLabel == "change_emoji_icon" && it.emojiCommonName == "change_emoji_icon") {
                binding.emojiVisible = !binding.emojiVisible
                postBean?.let { postBean ->
                    if (binding.emojiVisible) {
                        EventReporter.reportImEmojiAllClick(postBean.roomName, postBean.roomId)
                    } else {
                        EventReporter.reportEmojiFoldClick(postBean.roomName, postBean.roomId)
                    }
                }
            } else {
                EmojiTagManager.getInstance().selectEmoji(it)
                postBean?.let { postBean ->
                    viewModel?.postReplyEmoji(
                        postBean.roomId,
                        postBean.messageId,
                        it.emojiCommonId,
                        it.emojiCommonLabel,
                        postBean.nickname,
                        postBean.speakAccId
                    )
                    EventReporter.reportImEmojiReplyClick(postBean.roomName, postBean.roomId, it.emojiCommonId, postBean.messageId)
                }
                dismiss()
            }
        }
    }

    /**
     * Runs on every show, giving new adapters each time; the decoration is added only on the first
     * run so spacing does not stack.
     */
    private fun setupAdapters() {
        commonEmojiAdapter = ReplyCommonEmojiAdapter(buildCommonEmojiList(), this)
        binding.commonEmojiList.layoutManager = GridLayoutManager(context, 6)
        binding.commonEmojiList.adapter = commonEmojiAdapter
        if (binding.commonEmojiList.itemDecorationCount == 0) {
            binding.commonEmojiList.addItemDecoration(SysEmojiDecoration(context, 6, 27, decorationSpacing))
        }
        // sysEmojiList is passed in, and initEmojiData later clears and refills it before
        // notifying this adapter.
        sysEmojiAdapter = SysEmojiModelAdapter(sysEmojiList, ArrayList(), 6, DimenUtils.getScreenWidth(context) - DimenUtils.dpToPx(110, context))
        binding.replyList.layoutManager = LinearLayoutManager(context)
        binding.replyList.adapter = sysEmojiAdapter!!
        sysEmojiAdapter!!.setCallback(this)
    }

    fun updateEmojiLayout(emojiVisible: Boolean, receivedMessage: Boolean, messageItem: View) {
        // Expanded content is pinned to the bottom of its area and collapsed content to the top.
        binding.expanded = emojiVisible
        if (emojiVisible) {
            binding.bottomLayout.gravity = Gravity.BOTTOM
        } else {
            binding.bottomLayout.gravity = Gravity.TOP
        }
        adjustLayoutMargins(receivedMessage, messageItem)
    }

    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun initEmojiData() {
        // Each show starts a new request; on success the catalogue replaces sysEmojiList and tops
        // up the common grid, and a failed response or an error shows its message as a toast.
        BTApp.getInstances().httpServer.getEmojiList(BasePresenter.getParams(hashMapOf<String, Any>()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                if (model.isSuccess) {
                    sysEmojiList.clear()
                    sysEmojiList.addAll(model.dataList)
                    updateCommonEmojis(sysEmojiList)
                    sysEmojiAdapter?.notifyDataSetChanged()
                } else {
                    ToastUtil.showToast(context, model.message)
                }
            }, { error ->
                ToastUtil.showToast(context, error.message)
            })
    }

    /**
     * Returns commonEmojiList itself, so the grid adapter is built on the list that
     * updateCommonEmojis later changes before it notifies.
     */
    private fun buildCommonEmojiList(): List<OnLineEmojiDetailBean> {
        commonEmojiList.clear()
        commonEmojiList.addAll(EmojiTagManager.getInstance().recentList.take(5) + changeEmojiBean)
        return commonEmojiList
    }
}
