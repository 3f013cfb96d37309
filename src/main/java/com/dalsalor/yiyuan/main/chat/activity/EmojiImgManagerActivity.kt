/*
 * Manages the user's collected stickers in a four-column grid. It loads the list through
 * CollectionEmojiVM, uploads one gallery image and adds it, and in edit mode lets the user select
 * items to delete or move to the top. Slot 0 of allEmojis holds a blank CollectEmojiBean that acts
 * as the add button, so clicks at position 0 open the picker and the shown count subtracts one.
 * Each view-model result arrives on a LiveData observer that updates allEmojis, the adapter and
 * the title. Adding is a chain: an upload result triggers addEmoji, and that result inserts the
 * new item at index 1.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.databinding.ActEmojiCollectManagerBinding
import com.dalsalor.yiyuan.databinding.LayoutAddEmojiLoadingBinding
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.main.chat.adapter.EmojiImgManageAdapter
import com.dalsalor.yiyuan.main.chat.helper.LoadingFullDialogHelper
import com.dalsalor.yiyuan.main.chat.viewmodel.CollectionEmojiVM
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.norteria.yiyuan.R
import org.simple.eventbus.EventBus
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.GlideImageEngine
import tsch.stech.sq.analytics.ToastUtil
import tsch.stech.qtech.util.PictureEngineFactory
import app.core.common.util.ext.DimenUtils
import app.core.common.util.ext.StringUtils2

class EmojiImgManagerActivity : BaseActivity() {

    private val binding by lazy {
        ActEmojiCollectManagerBinding.inflate(layoutInflater)
    }
    private val viewModel: CollectionEmojiVM by viewModels()

    private lateinit var adapter: EmojiImgManageAdapter
    // 所有表情包
    private val allEmojis = arrayListOf(CollectEmojiBean())
    /**
     * While false, clicks on positions other than 0 are ignored.
     */
    private var editMode: Boolean = false
    // 删除选中表情包
    private val selectedEmojis = arrayListOf<CollectEmojiBean>()

    /**
     * initView must run before observeData, because observeData sets a click listener on adapter,
     * which is lateinit and only assigned in initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initView()
        observeData()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Posts an empty payload under this tag on every destroy, even if nothing changed, so
        // subscribers to the tag can reload their sticker list.
        EventBus.getDefault().post("", "refresh_collect_emoji_list")
        super.onDestroy()
    }

    override fun initViewProperty() {

    }

    override fun initData() {

    }

    private fun initView() {
        adapter = EmojiImgManageAdapter(allEmojis)
        val spanCount = 4
        // The width left after four items is split into five equal gaps, and the two outer gaps
        // become margins. For example, a 1080px screen with 255px items leaves 60px, giving a 12px
        // offset. If four items are wider than the screen, the offset is negative.
        val screenWidth = tsch.stech.qtech.util.DimenUtils.getScreenWidth(this)
        val itemWidth = DimenUtils.dpToPxApp(85)
        val totalItemSpacing = screenWidth - itemWidth * spanCount
        val offset = totalItemSpacing / 5
        val topOffset = DimenUtils.dpToPxApp(4)
        val layoutParams = binding.rvEmoji.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart = offset
        layoutParams.marginEnd = offset
        binding.rvEmoji.layoutManager = GridLayoutManager(this, spanCount)
        binding.rvEmoji.adapter = adapter
        binding.rvEmoji.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only a top gap is added, 4dp above every item, including the first row.
                outRect.top = topOffset
            }
        })
    }

    private fun loadEmojis() {
        viewModel.loadCollectionEmojiList()
    }

    private fun observeData() {
        viewModel.collectEmojiList.observe(this) {
            handleCollectList(it)
        }
        viewModel.topEmojiResult.observe(this) {
            handleTopResult(it)
        }
        viewModel.getUploadImgResult().observe(this) {
            handleUploadResult(it)
        }
        viewModel.addEmojiResult.observe(this) {
            handleAddResult(it)
        }
        viewModel.deleteEmojiResult.observe(this) {
            handleDeleteResult(it)
        }
        binding.back.setOnClickListener {
            finish()
        }
        // Position 0 opens the picker in either mode. The report sends 0 when the list holds only
        // the placeholder and 1 otherwise.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                pickImage()
                EventReporter.trackEmoticonAddClick(if (allEmojis.size <= 1) { 0 } else { 1 })
                return@setOnItemClickListener
            }
            if (editMode) {
                toggleSelection(position)
            }
        }
        binding.tvManage.setOnClickListener {
            if (editMode) {
                EventReporter.reportEmoticonsFinishClick()
            } else {
                EventReporter.reportEmoticonManageClick()
            }
            setEditMode(!editMode)
        }
        binding.tvDelete.setOnClickListener {
            if (selectedEmojis.size <= 0) {
                ToastUtil.showToast(this, getString(R.string.string_no_emoji_select_desc))
            } else {
                // The server calls use collectId, while the report string below is built from
                // emojiId.
                val deleteIds = selectedEmojis.map { it.collectId }
                deleteIds.takeIf { it.isNotEmpty() }?.let {
                    CommonTwoOptionDialog(this, "温馨提示",
                        "删除后不可恢复，是否确定删除",
                        "取消",
                        "删除",
                        {
                            // Here `it` is the dialog's Boolean result, not the outer list. The
                            // delete request is sent only when it is true, but the report is sent
                            // with the flag either way.
                            if (it) {
                                viewModel.deleteEmoji(deleteIds as ArrayList<Int>)
                            }
                            // Joins the emojiIds with commas, so ids 7 and 9 give "7,9".
                            val build = StringBuffer()
                            selectedEmojis.forEachIndexed { index: Int, item: CollectEmojiBean ->
                                if (index == 0) {
                                    build.append(item.emojiId)
                                } else {
                                    build.append(",${item.emojiId}")
                                }
                            }
                            EventReporter.reportEmoticonDeleteConfirm(build.toString(), it)
                        }).show()
                }
                // Sent as soon as delete is tapped with a selection, before the dialog is
                // answered.
                EventReporter.reportEmoticonDeleteCount(selectedEmojis.size)
            }
        }
        binding.tvTop.setOnClickListener {
            if (selectedEmojis.size <= 0) {
                ToastUtil.showToast(this, getString(R.string.string_no_emoji_select_desc))
            } else {
                val topIds = selectedEmojis.map { it.collectId }
                topIds.takeIf { it.isNotEmpty() }?.let {
                    // Passes a copy of the collectIds. selectedEmojis stays as it is until
                    // handleTopResult uses it to reorder the adapter.
                    viewModel.moveEmojiToTop(ArrayList(topIds))
                    EventReporter.reportEmoticonTopClick(topIds.size)
                }
            }
        }
        // Runs after all observers are registered, so the first list result is handled.
        loadEmojis()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleCollectList(it: BaseDataListModel<CollectEmojiBean>) {
        // On success the list is replaced in full and the placeholder is put back first. On
        // failure the current list is left as it is.
        if (it.isSuccess) {
            allEmojis.clear()
            // 第一个为添加表情按钮
            allEmojis.add(CollectEmojiBean())
            allEmojis.addAll(it.dataList)
            adapter.notifyDataSetChanged()
            updateSelectedTitle()
            EventReporter.trackEmoticonView(if (it.dataList.isNotEmpty()) { 1 } else { 0 })
        } else {
            StringUtils2.showToast(it.message)
            EventReporter.trackEmoticonView(0)
        }
    }

    private fun handleUploadResult(it: BaseDataListModel<String>) {
        // On success the loading dialog stays up until handleAddResult dismisses it. Only the
        // first returned URL is added.
        if (it.isSuccess) {
            // 根据url添加图片至第一位
            if (it.dataList.isNotEmpty()) {
                viewModel.addEmoji(it.dataList[0])
                EventReporter.trackEmoticonAddSuccess(2)
            }
        } else {
            LoadingFullDialogHelper.instance.dismissLoading()
            StringUtils2.showToast(it.message)
        }
    }

    private fun handleDeleteResult(it: BaseDataModel<String>) {
        // This depends on selectedEmojis still holding the deleted items. setEditMode(true) then
        // clears the selection but keeps edit mode on. The message toast shows on success and
        // failure.
        if (it.isSuccess) {
            adapter.removeEmojis(selectedEmojis)
            updateSelectedTitle()
            setEditMode(true)
        }
        StringUtils2.showToast(it.message)
    }

    private fun handleTopResult(it: BaseDataModel<String>) {
        if (it.isSuccess) {
            // Reorders using the current selection, then clears it while staying in edit mode.
            adapter.moveToTop(selectedEmojis)
            setEditMode(true)
        } else {
            StringUtils2.showToast(it.message)
        }
    }

    private fun handleAddResult(it: BaseDataModel<CollectEmojiBean>) {
        // Dismissed first, whatever the outcome, because this ends the upload-and-add chain
        // started in pickImage.
        LoadingFullDialogHelper.instance.dismissLoading()
        if (it.isSuccess && it.data != null) {
            // 根据url添加图片至第一位
            allEmojis.add(1, it.data)
            adapter.notifyItemInserted(1)
            updateSelectedTitle()
        }
        if (it.message.isNotEmpty()) {
            StringUtils2.showToast(it.message)
        }
    }

    /**
     * Every switch, including a switch to the same mode, clears all selected flags and
     * selectedEmojis and resets the delete count to 0.
     */
    private fun setEditMode(mode: Boolean) {
        editMode = mode
        binding.tvManage.text = if (editMode) "完成" else "管理"
        allEmojis.forEach {
            it.selected = false
        }
        selectedEmojis.clear()
        updateDeleteCount(0)
        binding.isBottomBarVisible = editMode
        adapter.setEditMode(editMode)
    }

    private fun updateSelectedTitle() {
        // 第一个为添加按钮，显示总数-1
        binding.tvTitle.text = String.format("添加的表情包（%d）", allEmojis.size - 1)
    }

    private fun updateDeleteCount(count: Int) {
        binding.tvDelete.text = String.format("删除(%d)", count)
    }

    /**
     * The adapter shows allEmojis directly, so a click position is used as an index into it
     * without translation.
     */
    private fun toggleSelection(position: Int) {
        val emoji = allEmojis[position]
        emoji.selected = !emoji.selected
        if (emoji.selected) selectedEmojis.add(emoji) else selectedEmojis.remove(emoji)
        adapter.notifyItemChanged(position)
        updateDeleteCount(selectedEmojis.size)
    }

    private fun pickImage() {
        // 检查是否已经申请权限
        if (!FlavorsUtil.checkStorageOrPrompt(this, true)) {
            return
        }
        PictureSelector.create(this) // 主入口
            .openGallery(SelectMimeType.ofImage()) // 相册
            .setImageEngine(GlideImageEngine.getInstance()) // 自定义图片加载引擎
            .setMaxSelectNum(1)
            .isGif(true)
            .setCompressEngine(PictureEngineFactory.createCompressEngine())
            .setPermissionsInterceptListener(PictureEngineFactory.createPermissionInterceptor())
            .setSelectMaxFileSize(3 * 1024)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    if (result != null) {
                        // setMaxSelectNum(1) above means at most one item comes back, so only the
                        // first is used.
                        val realPath = result[0].realPath

                        LoadingFullDialogHelper.instance
                            .showLoading(
                                this@EmojiImgManagerActivity,
                                LayoutAddEmojiLoadingBinding.inflate(
                                    LayoutInflater.from(
                                        this@EmojiImgManagerActivity
                                    )
                                )
                            )
                        // The result comes back through getUploadImgResult into
                        // handleUploadResult, which keeps the loading dialog up while the add
                        // runs.
                        viewModel.uploadImages(arrayListOf(realPath))
                    }
                }

                // Cancelling leaves the screen unchanged, and no loading dialog has been shown
                // yet.
                override fun onCancel() {
                }
            })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, EmojiImgManagerActivity::class.java))
        }
    }
}
