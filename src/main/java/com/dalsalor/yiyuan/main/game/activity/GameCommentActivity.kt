/*
 * Runs a screen where the user writes a game comment with a star rating, up to six images and
 * inline guide tags. When send_comment_type is 1, it first loads an existing comment into the
 * form. The launch helper fills the intent extras that initViewProperty and initData read.
 * GameInfoVM requests answer through LiveData observers, so each network result arrives in one of
 * the observer functions below. The imageUrls list is shared by the image grid, the upload flow
 * and submission. Submit validates the rating, the tag contents and the length, then calls
 * sendCommentRequest; the send result is reported, broadcast over EventBus and may lead to the
 * gift page.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.game.CommentGiftBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import com.dalsalor.yiyuan.databinding.ActCommitCommentBinding
import com.dalsalor.yiyuan.dialog.CommentHasGiftDialog
import com.dalsalor.yiyuan.html.Html
import com.dalsalor.yiyuan.main.game.adapter.CommentGuideAdapter
import com.dalsalor.yiyuan.main.game.adapter.CommentImgAdapter
import com.dalsalor.yiyuan.main.game.help.CommentParseHelper
import com.dalsalor.yiyuan.main.game.viewmodel.GameInfoVM
import com.dalsalor.yiyuan.main.game.viewmodel.sendCommentRequest
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.norteria.yiyuan.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import tsch.stech.qtech.tab.CenteredImageSpan
import tsch.stech.qtech.util.PictureEngineFactory
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.GlideImageEngine

class GameCommentActivity : BaseActivity() {

    private val gameInfoVm by viewModels<GameInfoVM>()
    /**
     * Reads the game_id extra set by launch and falls back to -1 when it is absent. Several
     * methods below read the same extra again straight from the intent.
     */
    val gameId by lazy { intent.getIntExtra("game_id", -1) }
    private lateinit var binding: ActCommitCommentBinding
    /**
     * Holds the last picker result; it is only read in onActivityResult right after it is
     * assigned.
     */
    private var selectedMedia: List<LocalMedia>? = null
    /**
     * The id passed to sendCommentRequest. It stays -1 unless the comment detail loads and assigns
     * the loaded comment's id.
     */
    private var commentId: Int = -1
    /**
     * Backs the image grid and mixes three kinds of entry: uploaded URLs, an "" entry shown as the
     * add button, and one "uploading" placeholder per image still being uploaded.
     */
    private var imageUrls: ArrayList<String> = ArrayList()
    /**
     * When this is 1, initData loads the comment detail into the form; the value is also passed on
     * unchanged to sendCommentRequest.
     */
    private var sendCommentType: Int = -1
    private lateinit var imgAdapter: CommentImgAdapter
    /**
     * Tracks the coroutine of the latest guide-tag insertion so that a new tap can cancel one
     * still loading its icon.
     */
    private var commentGuideJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate because initViewProperty and initData both
        // dereference it.
        binding = ActCommitCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        // 初始化视图和配置
        binding.rvCommentGuide.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvRule.setOnClickListener {
            jumpToRuleWeb()
        }
        binding.tvCommit.setOnClickListener {
            onSubmitClick()
        }
        binding.tvTitle.text = intent.getStringExtra("title")

        // The list starts with only the add slot, so an empty grid shows just the add button.
        imageUrls.add("")
        imgAdapter = CommentImgAdapter(imageUrls).apply {
            setClickListener(object : CommentImgAdapter.ImageActionListener {
                override fun onAddClick() {
                    if (!FlavorsUtil.checkStorageOrPrompt(this@GameCommentActivity, true)) return
                    PictureSelector.create(this@GameCommentActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageEngine.getInstance())
                        .setMaxSelectNum(6 - (imageUrls.size-1))
                        .setCompressEngine(PictureEngineFactory.createCompressEngine())
                        .setPermissionsInterceptListener(PictureEngineFactory.createPermissionInterceptor())
                        .forResult(188)
                }

                override fun onImageClick(position: Int) {
                    // The viewer gets only real images, with the "" slot dropped. The position is
                    // shifted to match that list.
                    val list = ArrayList<String>()
                    imageUrls.forEach {
                        if (it != "") {
                            list.add(it)
                        }
                    }
                    // Counts the real images before the tapped position. For ["a","b",""] and
                    // position 1, take(1) is ["a"], so the viewer opens at index 1, which is "b".
                    val viewerIndex = imageUrls.take(position).count { it != "" }
                    ImageReaderActivity.launch(this@GameCommentActivity, viewerIndex, list)
                }

                override fun onDeleteClick(position: Int) {
                    imageUrls.removeAt(position)
                    // Restores the add slot after a delete. A full grid of six images has no ""
                    // entry; deleting one leaves five, so "" is appended again.
                    if (imageUrls.size < 6  && imageUrls.indexOf("") < 0) {
                        imageUrls.add("")
                    }
                    imgAdapter.notifyDataSetChanged()
                }
            })
        }
        binding.rvImage.layoutManager = GridLayoutManager(this, 4)
        binding.rvImage.adapter = imgAdapter

        // Starts selected, and the user can toggle it. Its state is sent as a boolean on submit.
        binding.ivOption.isSelected = true
        binding.ivOption.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        // The device option starts off, so the label first shows the prompt text instead of the
        // phone brand.
        binding.ivShowDevice.isSelected = false
        updateDeviceLabel()
        binding.ivShowDevice.setOnClickListener {
            it.isSelected = !it.isSelected
            updateDeviceLabel()
        }
    }

    override fun initData() {
        // This local variable shadows the commentId field. It only chooses which comment to fetch;
        // the field itself is set later from the fetched detail.
        val commentId = intent.getIntExtra("comment_id", -1)
        sendCommentType = intent.getIntExtra("send_comment_type", -1)

        gameInfoVm.getCommentGuide(gameId)
        if (sendCommentType == 1) {
            // The observer is attached before the request starts, and only for type 1, so other
            // types never fill the form.
            gameInfoVm.commentDetail.observe(this, commentReplayObserver())
            gameInfoVm.getCommentDetail(gameId, commentId)
        }
        gameInfoVm.uploadImg.observe(this, imageListObserver())
        gameInfoVm.sendComment.observe(this, commentSentObserver())

        gameInfoVm.commentGuideListLiveData.observe(this) { data ->
            binding.rvCommentGuide.adapter = CommentGuideAdapter(data) {
                EventReporter.reportGuideClick(
                    intent.getIntExtra("game_id", -1),
                    intent.getStringExtra("game_name"),
                    it.guideContent
                )
                binding.etContent.requestFocus()

                appendCommentGuide(it)
            }
        }
        gameInfoVm.commentGuideHintVisibleLiveData.observe(this) {
            binding.tvCommitGuideHint.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Once the gift lookup finishes, its result stays in gameCommentGift.value, and
        // commentSentObserver checks it again after a successful send.
        gameInfoVm.gameCommentGift.observe(this, giftObserver)
        gameInfoVm.getHasGameCommentGift(gameId)
    }


    private fun imageListObserver(): Observer<BaseDataListModel<String>> = Observer {
            // Every branch first drops the "uploading" placeholders, so the grid never keeps
            // spinners after a response. Only codes 0 and 102 append the returned URLs.
            when (it.code) {
                -1 -> {
                    removeUploadingPlaceholders()
                    notifyImageAdapter()
                    showToast("系统错误")
                }
                0 -> {
                    removeUploadingPlaceholders()
                    imageUrls.addAll(it.dataList)
                    notifyImageAdapter()
                }
                // Code 102 shows the server message but still keeps whatever URLs came back.
                102 -> {
                    showToast(it.message)
                    removeUploadingPlaceholders()
                    imageUrls.addAll(it.dataList)
                    notifyImageAdapter()
                }
                else -> {
                    // Any other code discards the whole batch and only shows the message.
                    removeUploadingPlaceholders()
                    notifyImageAdapter()
                    showToast(it.message)
                }
            }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    // Each picked file adds one "uploading" entry, so the grid shows placeholders
                    // until imageListObserver removes them. The compressed path is used when one
                    // exists.
                    selectedMedia = PictureSelector.obtainSelectorList(data)
                    val selectResult = selectedMedia ?: return

                    val uris = ArrayList<String>()
                    selectResult.forEach { media ->
                        uris.add(if (media.isCompressed) media.compressPath else media.realPath)
                        imageUrls.add("uploading")
                    }

                    notifyImageAdapter()

                    // 上传图片
                    gameInfoVm.uploadImg(uris)
                }
            }
        }
    }

    /**
     * 评论回复
     */
    private fun commentReplayObserver(): Observer<MessageReplayBean> = Observer { messageReplayBean ->
        if (messageReplayBean.code == 0) {
            // The server stores twice the star value, so starNum 8 shows as 4 stars; onSubmitClick
            // doubles it back before sending.
            binding.ratingBar.setSource(messageReplayBean.data.starNum / 2f)

            commentId = messageReplayBean.data.commentId
            // picList is comma-separated and replaces the whole image list. If the list ends up
            // with fewer than six entries, an add slot is appended; an empty picList keeps the
            // initial list.
            if (messageReplayBean.data.picList != "") {
                val split = messageReplayBean.data.picList.split(",")
                imageUrls.clear()
                imageUrls.addAll(split)
                if (imageUrls.size < 6) {
                    imageUrls.add("")
                }
                imgAdapter.notifyDataSetChanged()
            }

            // The text is set inside a coroutine on the lifecycle scope after focusing the field;
            // CommentParseHelper turns the stored comment and its os value into the field text.
            lifecycleScope.launch {
                binding.etContent.apply {
                    requestFocus()
                    setText(CommentParseHelper.parseComment(messageReplayBean.data.comment, messageReplayBean.data.os))
                }

            }
        }
    }

    private fun showGiftDialog(it: BaseDataModel<CommentGiftBean>?) {
        if (it == null || it.data == null || !it.isSuccess) {
            return
        }

        // Status 0 marks a gift as available, and this dialog is shown once the lookup returns.
        if (it.data?.status == 0) {
            CommentHasGiftDialog(this, hasGift = true, giftPeriod = it.data?.validTimeDes).show()
        }
    }

    private val giftObserver = Observer<BaseDataModel<CommentGiftBean>> {
        showGiftDialog(it)
    }

    /**
     * 评价结果通知
     */
    private fun commentSentObserver(): Observer<BaseDataModel<CommentIdBean>> = Observer {
            // Reporting runs before the code check, so failed sends are reported too.
            reportCommentSent(it.code, it.data)

            when (it.code) {
                -1 -> showToast("系统错误")
                0 -> {
                    showToast(it.message)
                    // Two EventBus broadcasts with tags tell other screens to refresh their
                    // comment data.
                    EventBus.getDefault().post("update", "update_game_comment")
                    EventBus.getDefault()
                        .post("sendCommentSuccess", "personal_comment_data_update")
                    // 打分不低于5分时，提示好评礼包
                    if (binding.ratingBar.realSource >= 5) {
                        // 检查好评礼包是否存在
                        val value = gameInfoVm.gameCommentGift.value
                        // The cached gift lookup is reused here; if it never succeeded or the
                        // status is not 0, the screen just closes.
                        if (value != null && value.isSuccess && value.data != null && value.data!!.status == 0) {
                            CommentHasGiftDialog(this, hasGift = false, callback = {
                                // 去查看礼包
                                WebActivity.jump(this, "https://share.app.example/game/my/gift/" + gameId)
                                finish()
                            }).show()
                        } else {
                            finish()
                        }
                    } else {
                        finish()
                    }
                }
                else -> showToast(it.message)
            }

    }


    private fun notifyImageAdapter() = imgAdapter.notifyDataSetChanged()

    private fun removeUploadingPlaceholders() {
        imageUrls.removeAll { it == "uploading" }
    }

    private fun updateDeviceLabel() {
        // When the option is on, the label shows the device brand from Build.BRAND.
        binding.tvDevice.text =
            if (binding.ivShowDevice.isSelected) Build.BRAND else "显示设备"
    }

    private fun containsImageSpan(editable: Editable, spanString: String): Boolean {
        try {
            // The text is converted to HTML and parsed back, and the ImageSpans of that copy are
            // checked for a source equal to the guide icon URL. Any exception counts as not found.
            val html = Html.fromHtml(Html.toHtml(editable), 0)
            val spannableString = SpannableString.valueOf(html)
            val imageSpans = spannableString.getSpans(0, spannableString.length, ImageSpan::class.java)
            var containsSpan = false
            imageSpans.forEach {
                if (spanString == it.source) {
                    containsSpan = true
                }
            }
            return containsSpan
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 判断两个标签之间的内容是否为空
     */
    private fun isBlankSpan(editable: Editable, spanStart: Int, spanEnd: Int): Boolean {
        // This branch applies only when the range lies inside the text and is non-empty.
        if (spanStart != -1 && spanEnd > spanStart && spanStart >= 0 && spanEnd <= editable.length) {
            val span = editable.toString().substring(spanStart, spanEnd).trim()

            // A tag counts as blank when its content, after trimming, is empty, the object
            // replacement character, a newline or the full-width colon inserted after each tag.
            if (StringUtils2.isEmpty(span) || "\uFFFC" == span || "\n" == span || "：" == span) {
                return true
            }
        } else {
            // For an invalid or empty range, it is blank only when start equals end and neither is
            // 0.
            if (spanStart != 0 && spanStart == spanEnd) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true when any guide tag has no content. Tags are visited in the order getSpans
     * returns them, and start holds the end of the last tag that was accepted. The text between
     * that end and the next tag's start is that tag's content.
     */
    private fun hasEmptyTag(editable: Editable): Boolean {
        try {
            val html = Html.fromHtml(Html.toHtml(editable), 0)
            val spannableString = SpannableString.valueOf(html)
            val imageSpans = spannableString.getSpans(0, spannableString.length, ImageSpan::class.java)
            var mustAddTag = false             // 有必须要添加标签的情况
            var start = -1
            imageSpans.forEach {
                // Consecutive tags are detected when the next tag starts exactly one character
                // after the previous end, which leaves room only for the colon.
                val spanStart = spannableString.getSpanStart(it)
                val spanEnd = spannableString.getSpanEnd(it)

                // 有连续标签的情况
                if (start != -1 && start + 1 == spanStart) {
                    start = spanEnd
                    mustAddTag = true
                    return@forEach
                }

                // For example, with tag A at 0..1, "：" at 1, "\n" at 2 and tag B at 3, the range
                // 1..3 trims to "：" and counts as blank.
                if (isBlankSpan(editable, start, spanStart)) {
                    mustAddTag = true
                    return@forEach
                }
                start = spanEnd
            }

            if (start == -1) {
                start = 0
            }

            if (mustAddTag) {   // 有标签为空的情况
                return true
            } else {
                if (imageSpans.isEmpty()) {     // 没标签的情况
                    return false
                }

                // Checks the text after the last tag up to the end of the field, so a trailing tag
                // with nothing after it also counts as empty.
                return isBlankSpan(editable, start, editable.length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun onSubmitClick() {
        // A realSource of 0 means no stars were chosen.
        val rated = binding.ratingBar.realSource != 0f

        if (!rated) {
            showToast("请打分~")
            return
        }
        val edit = binding.etContent
        if (hasEmptyTag(edit.text)) {
            showToast("标签内容不能为空哦～")
            return
        }
        // The length counts the whole trimmed text, including the characters that hold tags and
        // colons.
        if (binding.etContent.text.toString().trim().length < 15) {
            showToast("评论至少15个字")
            return
        }

        lifecycleScope.launch {
            // The rating is sent doubled, so 3.5 stars becomes 7.
            sendCommentRequest(imageUrls, commentId, sendCommentType, intent.getIntExtra("game_id", -1),
                (binding.ratingBar.realSource * 2).toInt(), binding.ivOption.isSelected, binding.ivShowDevice.isSelected,
                gameInfoVm, binding.etContent.text)
        }
    }

    private fun jumpToRuleWeb() = WebActivity.jump(this, "https://share.app.example/protocol/comment/rule")

    /**
     * 发评上报事件
     * @param resultCode 发评结果码，0为成功
     * @param data 评论数据
     */
    private fun reportCommentSent(resultCode: Int, data: CommentIdBean?) {
        // Counts only real images and excludes both the add slot and the upload placeholders.
        val num = imageUrls.count { it != "" && it != "uploading" }   // 图片数量
        // The default is the string "-1", so this value is either the returned id or that string.
        val commentId = data?.commentId ?: "-1"    // 评论id
        val gameId = intent.getIntExtra("game_id", -1).toString()   // 游戏id
        if (resultCode == 0) {
            // 发评成功
            EventReporter.reportSendComment(
                gameId, intent.getStringExtra("game_name"),
                num.toString(), commentId, 1
            )
        } else {
            EventReporter.reportSendComment(
                gameId, intent.getStringExtra("game_name"),
                num.toString(), commentId, 0
            )
        }
    }

    /**
     * 追加评论指引标签
     */
    private fun appendCommentGuide(it: AppCommentGuideBean) {
        // Cancelling the previous coroutine stops two quick taps from both inserting a tag after
        // their icons load.
        commentGuideJob?.cancel()

        commentGuideJob = lifecycleScope.launch {
            val spanString = it.guideIcon ?: ""
            // The same guide icon may appear only once in the text.
            val containsImageSpan = containsImageSpan(binding.etContent.text, spanString)
            if (containsImageSpan) {
                showToast("不能重复添加～")
                return@launch
            }

            val imageLoader = Coil.imageLoader(this@GameCommentActivity)
            val request = ImageRequest.Builder(this@GameCommentActivity)
                .data(spanString)
                .build()
            val result = imageLoader.execute(request)
            // If the icon fails to load, nothing is inserted and no message is shown.
            val drawable = result.drawable ?: return@launch
            val height = resources.getDimensionPixelSize(R.dimen.comment_guide_tag_height)
            // The icon's aspect ratio is kept at a fixed height. For example, a 120x60 icon at a
            // height of 48 px gets a width of 96.
            val width = height * (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight)
            drawable.setBounds(0, 0, width.toInt(), height)

            val layout = binding.etContent.layout
            val start = binding.etContent.selectionStart

            // 追加换行
            val line = layout.getLineForOffset(binding.etContent.selectionStart)
            val lineStart = layout.getLineStart(line)
            // A newline is inserted first when the cursor is not at the start of its line, so each
            // tag begins its own line.
            val needWrap = lineStart != start // 判断要不要换行
            val stringBuilder = SpannableStringBuilder(((if (needWrap) "\n" else "") + " ："))
            // The span covers only the single space in the inserted text, at index 1 after a
            // newline or 0 otherwise, and the full-width colon follows it.
            stringBuilder.setSpan(
                CenteredImageSpan(drawable, spanString),
                if (needWrap) 1 else 0,
                (if (needWrap) 1 else 0) + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.etContent.text.insert(start, stringBuilder)

            // The cursor moves past the inserted text, clamped to the text length.
            val setIndex = (start + stringBuilder.length).coerceAtMost(binding.etContent.text.length)
            binding.etContent.setSelection(setIndex, setIndex)
        }
    }

    companion object {
        /**
         * A sendType of 1 makes the screen load commentId's detail first; otherwise it starts from
         * an empty form.
         */
        fun launch(context: Context, title: String, gameId: Int, gameName: String, commentId: Int, sendType: Int) {
            val intent = Intent(context, GameCommentActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("game_id", gameId)
                    .putExtra("game_name", gameName)
                    .putExtra("comment_id", commentId)
                    .putExtra("send_comment_type", sendType)
            context.startActivity(intent)
        }
    }
}
