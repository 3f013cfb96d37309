/*
 * A bottom-anchored comment input dialog that collects text, emojis and up to three uploaded
 * images, then hands them to a commit listener as a CommitBean when the send button is pressed.
 * All views live in one binding that is inflated at construction, so the setters work before the
 * dialog is shown. onCreate wires the input watchers, the emoji panels and the image grid, and it
 * needs an Activity from ActivityHolder to observe emoji LiveData. imgPaths is shared by the image
 * adapter, the upload flow and the submit-state logic. Emoji taps from both the common row and the
 * system panel end in insertEmoji and recordRecentEmoji.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.DialogCommentBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelAdapter
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.SysEmojiViewModel
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.adapter.SubCommentImgAdapter
import com.dalsalor.yiyuan.main.home.adapter.EmojiCommonAdapter
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.extension.addItemDecorationCallbacks
import com.dalsalor.yiyuan.utils.extension.setFixedSize
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.norteria.yiyuan.R
import app.ui.common.callback.EmojiDetailToggleCallback
import app.core.common.ext.debounceClick
import app.core.base.visibility.onClick as throttleClick
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.PictureEngineFactory
import app.core.common.util.ext.StringUtils2
import app.shared.core.util.keyboard.KeyboardUtils
import app.core.common.util.ext.ActivityHolder
import toast.ToastUtils
import app.core.common.util.ext.DimenUtils as UiDimenUtils
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.GlideImageEngine

/**
 * 评论弹窗
 */
class CommentDialog(context: Context, private var hint: String = "", private var id: String = "", var type: Int = 0) : Dialog(context, R.style.dialog_comment), EmojiDetailToggleCallback {

    /**
     * Inflated once from the constructor context, so setHintText and setSubItemState can run
     * before onCreate attaches it with setContentView.
     */
    private val binding: DialogCommentBinding = DialogCommentBinding.inflate(LayoutInflater.from(context))
    private var listener: OnCommitListener? = null
    private var checkedListener: OnCheckedListener? = null

    /**
     * Holds uploaded image paths plus "uploading" placeholder entries while uploads are pending.
     * Its size drives the picker limit, the submit state and the adapter.
     */
    private val imgPaths = ArrayList<String>()
    /**
     * Assigned only in onCreate, so clearContent called before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imgAdapter: SubCommentImgAdapter
    private val maxImgCount = 3

    // 构造时传入的原始 Context（非 Dialog 包装后的 Context）
    private var mContext: Context = context

    override fun dismiss() {
        // Cleanup runs inside try/catch so that a failure here still lets super.dismiss close the
        // window.
        try {
            EmojiTagManager.getInstance().initRemoteEmojiCommonList()
            binding.setKeyboardMode(false)
            KeyboardUtils.hideSoftKeyboard(binding.etComment)
        }catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

    /**
     * The list object itself is shared with SysEmojiModelAdapter in initSystemEmojiList, so it is
     * cleared and refilled in place rather than replaced.
     */
    private val commonEmojiList = ArrayList<OnLineEmojiDetailBean>()
    private var commonAdapter: EmojiCommonAdapter? = null

    fun setListener(listener: OnCommitListener) {
        this.listener = listener
    }

    fun setCheckedListener(checkedListener: OnCheckedListener) {
        this.checkedListener = checkedListener
    }

    private fun initCommonEmojiList() {
        commonAdapter = EmojiCommonAdapter(commonEmojiList)
        val leftSpace = UiDimenUtils.dpToPxApp(20)
        val centerSpace = UiDimenUtils.dpToPxApp(22)
        val topSpace = UiDimenUtils.dpToPxApp(8)
        val bottomSpace = UiDimenUtils.dpToPxApp(13)
        binding.emojiList.setFixedSize(true)
        binding.emojiList.adapter = commonAdapter
        // Spacing per item: the first gets 20dp on the left, each later one 22dp, all get 8dp top
        // and 13dp bottom, and none gets right spacing.
        binding.emojiList.addItemDecorationCallbacks(
                callInfo = { pos, count, outRect ->
                    if (count == 0) {
                        return@addItemDecorationCallbacks
                    }
                    if (pos == 0) {
                        outRect.set(leftSpace, topSpace, 0, bottomSpace)
                    } else {
                        outRect.set(centerSpace, topSpace, 0, bottomSpace)
                    }
                }
        )
        // A tap inserts the emoji at the cursor, records it as recent through EmojiTagManager,
        // then reports the tap with the mapped source type.
        commonAdapter?.setOnItemClickListener { _, _, position ->
            val emojiInfo = commonEmojiList[position]
            insertEmoji(emojiInfo)
            if (position < commonEmojiList.size) {
                val emojiItem = commonEmojiList[position]
                recordRecentEmoji(emojiItem)
            }
            EventReporter.reportCommentKeyboardEmoji(getSourceType())
        }
    }

    private fun recordRecentEmoji(bean: OnLineEmojiDetailBean?) {
        bean?.let { EmojiTagManager.getInstance().selectEmoji(it) }
    }

    /**
     * Replaces the current selection with the emoji label. For example, a selection of 3..7 swaps
     * those four characters for the label, and an equal start and end just inserts it.
     */
    private fun insertEmoji(emoji: OnLineEmojiDetailBean) {
        val start = binding.etComment.selectionStart
        val end = binding.etComment.selectionEnd
        // A negative selectionStart means there is no cursor, so both ends fall back to 0 and the
        // label goes at the beginning.
        val newStart =  if (start < 0) 0 else start
        val newEnd =  if (start < 0) 0 else end
        binding.etComment.text?.replace(newStart, newEnd, emoji.emojiCommonLabel)
    }

    private fun openImagePicker() {

        val context = mContext
        // The storage check runs only when the constructor context is an Activity. If it fails,
        // the picker is not opened.
        if (context is Activity && !FlavorsUtil.checkStorageOrPrompt(context, true)) {
            return
        }

        // The picker is not opened once the limit is reached. With three entries, placeholders
        // included, nothing more can be added.
        if (imgPaths.size >= maxImgCount) {
            return
        }
        // With one entry in imgPaths the picker allows up to maxImgCount - 1 (2) more selections.
        val currentTotal = imgPaths.size
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setMaxSelectNum(maxImgCount - currentTotal)
                .setCompressEngine(
                        PictureEngineFactory.createCompressEngine()
                )
                .setPermissionsInterceptListener(
                        PictureEngineFactory.createPermissionInterceptor()
                )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // A null result is ignored. A non-null one is passed to uploadSelectedImages,
                    // while cancelling does nothing.
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.let { uploadSelectedImages(it) }
                    }

                    override fun onCancel() {}
                })
        EventReporter.reportCommentAddPicturesClick(getSourceType(), id)
    }

    fun setHintText(hint: String) {
        binding.etComment.hint = hint
    }

    /**
     * Empties the input and every image entry, including any pending placeholders.
     */
    fun clearContent() {
        binding.etComment.setText("")
        imgPaths.clear()
        imgAdapter.notifyDataSetChanged()
    }

    fun closeKeyboardAndPanel() {
        KeyboardUtils.hideSoftKeyboard(binding.etComment)
        binding.setKeyboardMode(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshEmojiLists() {
        commonEmojiList.clear()
        ensureCommonEmojis()
        sysEmojiAdapter?.refresh()
        commonAdapter?.notifyDataSetChanged()
    }

    interface OnCommitListener {
        fun onCommit(commitBean: CommitBean)
    }

    /** The names the screens give the commit listener. */
    interface CommitListener : OnCommitListener

    /**
     * Like CommitListener, it adds no members to OnCommitListener.
     */
    interface GameTopicCommitListener : OnCommitListener

    interface OnCheckedListener {
        fun onChecked(checked: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is trimmed, and the images are copied into a new list so later edits to
        // imgPaths do not change the committed bean. The agree flag counts only while its row is
        // visible, and it reaches the bean as isAnonymous.
        binding.sendButton.setOnClickListener {
            listener?.let {

                val content = binding.etComment.text.toString().trim()
                val images = ArrayList(imgPaths)
                val subItem = if (binding.isCheckedAgreeVisible) binding.isCheckedAgree else false

                it.onCommit(CommitBean(content, images, subItem))
            }
        }
        setContentView(binding.root)
        // The window sits at the bottom of the screen, spans its full width and takes the height
        // of its content.
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        KeyboardUtils.hideSoftKeyboard(binding.etComment)
        // Clicks are throttled to one per 800 ms. The soft keyboard is shown before the gallery
        // opens.
        binding.pictureIcon.throttleClick(800) {
            KeyboardUtils.showSoftKeyboard(binding.etComment)
            openImagePicker()
        }

        if (!TextUtils.isEmpty(hint)) {
            binding.etComment.setHint(hint)
        }
        imgAdapter = SubCommentImgAdapter(imgPaths)
        imgAdapter.setActionListener(object : SubCommentImgAdapter.OnImageActionListener {
            override fun onImageClick(position: Int) {
                val realPaths = ArrayList<String>()
                imgPaths.forEach {
                    if (it.isNotEmpty()) {
                        realPaths.add(it)
                    }
                }
                // Empty paths are filtered out before launching the image viewer.
                ImageReaderActivity.launch(context, position, realPaths)
            }

            override fun onImageDelete(position: Int) {
                // After removal, the submit state is recomputed, since removing the last image can
                // leave nothing to send.
                imgPaths.removeAt(position)
                imgAdapter.notifyDataSetChanged()
                EventReporter.reportCommentDeletePicturesClick(getSourceType(), id)
                updateSubmitState()
            }

        })
        // The image grid has three columns, one per allowed image.
        binding.suggestionList.layoutManager = GridLayoutManager(context, 3)
        binding.suggestionList.adapter = imgAdapter
        binding.keyboardIcon.throttleClick(800) {
            // Flips keyboard mode. When it is on, the soft keyboard hides and the delete button
            // shows. When it is off, the keyboard is shown again and the delete button is gone.
            binding.setKeyboardMode(!binding.isKeyboardMode)
            binding.flDelete.setVisibility(if (binding.isKeyboardMode) View.VISIBLE else View.GONE)
            if (binding.isKeyboardMode) {
                KeyboardUtils.hideSoftKeyboard(binding.etComment)
                EventReporter.trackInputEmojiIconClick(getSourceType())
            } else {
                KeyboardUtils.showSoftKeyboard(binding.etComment)
                EventReporter.reportCommentKeyboardIconClick(getSourceType())
            }
        }
        // The common list is filled before its adapter is created, so the first layout already
        // shows the recent emojis.
        ensureCommonEmojis()
        initCommonEmojiList()
        initSystemEmojiList()
        var lastStart = 0
        var lastCount = 0
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Records where the change started and how many characters were added. For example,
            // pasting two characters at index 5 gives start 5 and count 2, so only that range is
            // scanned for emoji spans.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                lastStart = start
                lastCount = count
            }

            override fun afterTextChanged(s: Editable?) {

                s?.let { EmojiReplaceUtil.spanEmojisInEditable(it, lastStart, lastCount) }
                updateSubmitState()
            }
        })
        binding.messageRoot.setOnClickListener { closeKeyboardAndPanel() }
        binding.divider.setOnClickListener { closeKeyboardAndPanel()
            binding.etComment.setSelection(binding.etComment.length())}
        // Tapping the input leaves keyboard mode so the soft keyboard can take over again.
        binding.etComment.setOnClickListener { binding.setKeyboardMode(false) }

        binding.flDelete.debounceClick({
            // Sends a DEL key-down to the input, which deletes like the keyboard's backspace key.
            // It is debounced at 200 ms.
            binding.etComment.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        }, 200)

        binding.selectIconRoot.debounceClick({
            // Toggles the agree flag in the binding and passes the new value to checkedListener,
            // if one is set.
            val newValue = !binding.isCheckedAgree
            binding.setCheckedAgree(newValue)
            checkedListener?.onChecked(newValue)

        }, 200)
        // The empty listener makes gridRoot clickable, so taps on it are consumed there.
        binding.gridRoot.setOnClickListener {  }

        val activity = ActivityHolder.findActivity(mContext)
        if (activity != null) {
            // Observed with the Activity's lifecycle, so refreshes stop when that Activity is
            // destroyed. A null value is skipped.
            EmojiTagManager.getInstance().emojiListLiveData.observe(activity) {
                if (it != null) {
                    refreshEmojiLists()
                }
            }
        }
    }

    // 上报时使用的来源类型
    private fun getSourceType(): Int {
        // Maps the comment type to the reported source: type 0 gives 2, type 3 gives 1, and any
        // other type gives 3.
        return when(type) {
            0 -> 2
            3 -> 1
            else -> 3
        }
    }

    /**
     * Maps each picked item to its realPath, starts the upload, and appends one "uploading"
     * placeholder per file so the grid shows progress. The observer handles only the first result,
     * then removes itself.
     */
    private fun uploadSelectedImages(paths: ArrayList<LocalMedia>) {
        val tmpList = paths.map {
            it.realPath
        } as ArrayList<String>
        val liveDataDataList = MutableLiveData<BaseDataListModel<String>>()
        val activity = ActivityHolder.findActivity(mContext)
        // Without an Activity no observer is attached, so the upload result never reaches
        // imgPaths.
        activity?.let {
            liveDataDataList.observe(it, object : Observer<BaseDataListModel<String>> {
                override fun onChanged(baseEntity: BaseDataListModel<String>) {
                    liveDataDataList.removeObserver(this)
                    // Captured before the placeholders are removed, so it counts them.
                    val position = imgPaths.size
                    val manager = ImgUploadManager.getInstance()
                    manager.removeUploading(imgPaths)
                    when (baseEntity.code) {
                        // Code 0 adds the returned paths and recomputes the submit state. Code 102
                        // shows the server message but still adds the paths. Code -1 shows a fixed
                        // error toast, and any other code shows the server message.
                        0 -> {
                            imgPaths.addAll(baseEntity.dataList)
                            manager.refreshAdapter(imgAdapter, imgPaths, maxImgCount)
                            imgAdapter.notifyItemChanged(position)
                            updateSubmitState()
                        }
                        102 -> {
                            ToastUtils.showToast(baseEntity.message)
                            imgPaths.addAll(baseEntity.dataList)
                            manager.refreshAdapter(imgAdapter, imgPaths, maxImgCount)
                            imgAdapter.notifyItemChanged(position)
                        }
                        -1 -> {
                            manager.refreshAdapter(imgAdapter, imgPaths, maxImgCount)
                            ToastUtils.showToast("系统错误")
                        }
                        else -> {
                            manager.refreshAdapter(imgAdapter, imgPaths, maxImgCount)
                            ToastUtils.showToast(baseEntity.message)
                        }
                    }

                    // On a failed upload that leaves no images, the filling view is shown again.
                    if (baseEntity.code != 0 && imgPaths.size == 0) {
                        binding.setFillingHidden(false)
                    }
                }
            })
        }
        ImgUploadManager.getInstance().upLoadImg(tmpList, liveDataDataList)

        repeat(tmpList.size) {
            imgPaths.add("uploading")
        }
        binding.setFillingHidden(true)
        ImgUploadManager.getInstance().refreshAdapter(imgAdapter, imgPaths, maxImgCount)
    }

    data class CommitBean(val content: String, val imgPaths: List<String>, val isAnonymous: Boolean)

    /**
     * When visible, expands the sub-item row with the given checked state and text. Otherwise, it
     * collapses and clears the row.
     */
    fun setSubItemState(visible: Boolean, checked: Boolean, subItemContent: String) {
        if (visible) {
            binding.setExpanded(true)
            binding.setCheckedAgree(checked)
            binding.setContent(subItemContent)
        } else {
            resetSubItem()
        }
    }

    private fun resetSubItem() {
        binding.setExpanded(false)
        binding.setCheckedAgree(false)
        binding.setContent("")

    }

    /**
     * Sending becomes possible once the text has content or at least one image entry exists. For
     * example, an empty input with one placeholder still counts.
     */
    private fun updateSubmitState() {
        val canSubmit = StringUtils2.hasText(binding.etComment.text.toString())
             || imgPaths.size > 0
        binding.setEmojiMode(canSubmit)
        binding.setFillingHidden(imgPaths.size > 0)
        // Selected is set once three entries exist, placeholders included.
        binding.setSelected(imgPaths.size >= maxImgCount)

        // Posted so the widths are read after the current change has been laid out.
        binding.etComment.post {
            updateLineMode(canSubmit)
        }
    }

    /**
     * Available width equals the container minus the icons, a 35dp gap and, when the send button
     * is shown, 76dp. For example, a 1000px container, 300px of icons, a 105px gap and a 228px
     * button leave 367px, so a 400px input sets the flag.
     */
    private fun updateLineMode(hasButton: Boolean) {
        val inputWidth = binding.etComment.measuredWidth
        val containerWidth = binding.iconRoot.measuredWidth
        val iconsWidth = binding.gridRoot.measuredWidth
        val buttonWidth = if (hasButton) DimenUtils.dpToPx(76, context) else 0
        val gap = DimenUtils.dpToPx(35, context)

        val inputAvailableWidth = containerWidth - iconsWidth - gap - buttonWidth
        binding.setImageSelected(inputWidth >= inputAvailableWidth)
    }

    private var sysEmojiAdapter: SysEmojiModelAdapter? = null
    private fun initSystemEmojiList() {
        val sysEmojiViewModel = SysEmojiViewModel()
        // Returns before observing when no Activity is found, which leaves the system emoji panel
        // without an adapter.
        ActivityHolder.findActivity(mContext) ?: return

        // observeForever is not tied to a lifecycle, so the observer removes itself on the first
        // value. The adapter gets this dialog as its callback, which leads to onEmojiDetailToggle.
        sysEmojiViewModel.emojiList.observeForever(object : Observer<BaseDataListModel<SysEmojiBean>> {
            override fun onChanged(baseEntity: BaseDataListModel<SysEmojiBean>) {
                sysEmojiViewModel.emojiList.removeObserver(this)
                sysEmojiAdapter = SysEmojiModelAdapter(baseEntity.dataList, commonEmojiList)
                binding.imageList.layoutManager = LinearLayoutManager(context)
                binding.imageList.adapter = sysEmojiAdapter!!
                sysEmojiAdapter!!.setCallback(this@CommentDialog)
            }
        })
        // The request is issued only after the observer is registered, so the first value is
        // received.
        sysEmojiViewModel.getSysEmojiData()
    }

    private fun ensureCommonEmojis() {
        // Copies recentList only when the list is empty, so repeated calls never duplicate
        // entries.
        if (commonEmojiList.isEmpty()) {
            commonEmojiList.addAll(EmojiTagManager.getInstance().recentList)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onEmojiDetailToggle(emojiBean: OnLineEmojiDetailBean, isOpen: Boolean) {
        recordRecentEmoji(emojiBean)
        insertEmoji(emojiBean)
        EventReporter.trackEmojiPanelOpen(getSourceType())
    }

    fun getDialogId(): String {
        return id
    }

    /**
     * The new id is used by later picture-add and picture-delete reports.
     */
    fun setDialogId(id: String) {
        this.id = id
    }

    /**
     * Changes the source type that getSourceType reports from then on.
     */
    fun setCommentType(type: Int) {
        this.type = type
    }
}
