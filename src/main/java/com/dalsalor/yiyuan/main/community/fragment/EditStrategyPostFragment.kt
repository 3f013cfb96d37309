/*
 * Builds a strategy-post editor whose view is made in code: a title field, a content field and an
 * insert-picture button. Arguments from newInstance fill in the title and the carried vote, and
 * HTML content is parsed by EditStrategyPostVM into a Spanned that replaces the content text. A
 * picked picture goes from PictureSelector through onActivityResult to strategyVm.uploadImg, and
 * the spans it returns are inserted at the cursor. Publishing and leaving are driven by the shared
 * EditPostVM: refreshEvent leads to commitComment, and pendingContinuation leads to the draft
 * dialog. The ActionListener registered under postType in onViewCreated is removed in
 * onDestroyView.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.common.util.ext.StringUtils2
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.yiyuan.dialog.CommonAlertDialog
import com.dalsalor.yiyuan.enums.EditPostType
import com.dalsalor.yiyuan.main.community.viewmodel.EditPostVM
import com.dalsalor.yiyuan.main.community.viewmodel.EditStrategyPostVM
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import kotlinx.coroutines.launch
import tsch.stech.qtech.util.PictureEngineFactory
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.GlideImageEngine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 攻略帖编辑页：标题与图文正文，图片插在正文中（上传后以 ImageSpan 显示）。发布、草稿与切换
 * 类型都经由 activity 范围的 [EditPostVM]，与日常帖相同；草稿的 postType 为 2。
 */
class EditStrategyPostFragment : Fragment() {

    /**
     * Key under which this page registers with EditPostVM; it is also passed to commitComment and
     * to the page-show report.
     */
    private val postType = EditPostType.Strategy

    /**
     * Activity-scoped, so it is one instance shared with the host and any sibling editor pages,
     * and each page sees its events; hence the isResumed checks below.
     */
    private val editPostVm by activityViewModels<EditPostVM>()

    /**
     * Fragment-scoped: HTML parsing and picture uploads here affect only this page.
     */
    private val strategyVm by viewModels<EditStrategyPostVM>()

    /** A vote carried over from a draft or the edited post; the strategy page offers no vote editor. */
    private var voteResult: VoteResultEntity? = null

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var etTitle: EditText
    private lateinit var etContent: EditText

    /** Widest an inserted picture is drawn, in px. */
    private val maxImageWidth get() = resources.displayMetrics.widthPixels

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        etTitle = EditText(context).apply { hint = "请输入标题" }
        etContent = EditText(context).apply {
            hint = "分享你的攻略心得"
            gravity = Gravity.TOP or Gravity.START
            minLines = 8
        }
        val addImage = TextView(context).apply {
            text = "插入图片"
            setOnClickListener { onAddImageClick() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(etTitle)
            // Height 0 with weight 1 lets the content field take all the height left between the
            // title and the button.
            addView(etContent, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(addImage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is recreated.
        EventReporter.reportEditPageShow(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, postType.publishTopicType)
        arguments?.run {
            etTitle.setText(getString(KEY_TITLE))
            // Saved content is HTML with its pictures; it is parsed back with the pictures loaded.
            getString(KEY_CONTENT)?.takeIf { it.isNotEmpty() }?.let { strategyVm.parseHtml(it, maxImageWidth) }
            // as? gives null when the key is absent or holds another type.
            voteResult = getSerializable(KEY_VOTE_RESULT) as? VoteResultEntity
        }
        // Each emission replaces the whole content text, including anything already typed.
        strategyVm.getSpanned().observe(viewLifecycleOwner) { etContent.setText(it) }
        // Uploaded pictures go in at the cursor, each on its own line.
        strategyVm.getImageSpans().observe(viewLifecycleOwner) { spans ->
            val text = etContent.text
            // selectionStart is -1 with no selection, so pictures then go to the start.
            var at = etContent.selectionStart.coerceAtLeast(0)
            for (span in spans) {
                // The span covers only the placeholder at index 1; the newlines around it put it
                // on its own line. With the cursor at 10 and two spans, the first piece takes
                // 10..13, at becomes 13, and the second takes 13..16, so the pictures keep their
                // order.
                val piece = SpannableStringBuilder("\n\uFFFC\n")
                // Exclusive on both ends, so text typed beside the picture does not join its span.
                piece.setSpan(span, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.insert(at, piece)
                at += piece.length
            }
        }

        editPostVm.refreshEvent.observe(viewLifecycleOwner) {
            // Only the page on screen publishes.
            if (!isResumed) return@observe
            val title = etTitle.text.toString()
            val content = etContent.text
            // Blocks only when the title is empty and the content is under 5 chars; a title alone
            // passes. Each picture adds 3 chars, so with no title one picture (3) is rejected and
            // two (6) pass.
            if (title.isEmpty() && content.length < 5) {
                StringUtils2.showToast("正文不能少于5个字哦")
                return@observe
            }
            // Content is passed as the live Editable, spans included, not as a String.
            editPostVm.commitComment(postType, title, content, voteResult?.toCommunityVoteBean())
        }
        editPostVm.pendingContinuation.observe(viewLifecycleOwner) { pending: Continuation<Unit>? ->
            val cont = pending ?: return@observe
            // A hidden page leaves the continuation for the page on screen.
            if (!isResumed) return@observe
            onLeaving(cont)
        }
        editPostVm.addListener(postType, object : EditPostVM.ActionListener {
            override fun onConfirm() {
                etTitle.text.clear()
                etContent.text.clear()
                voteResult = null
            }

            // A carried vote counts as content even when both fields are empty.
            override fun hasContent(): Boolean =
                etTitle.text.isNotEmpty() || etContent.text.isNotEmpty() || voteResult != null
        })
    }

    /** Asks whether to keep what was written as the draft, then lets the page close. */
    private fun onLeaving(cont: Continuation<Unit>) {
        val title = etTitle.text.toString()
        val content: Editable = etContent.text
        // No prompt when nothing is written or an existing article is edited. Unlike hasContent,
        // this check ignores voteResult.
        if ((title.isEmpty() && content.isEmpty()) || editPostVm.isEditingArticle()) {
            cont.resume(Unit)
            return
        }
        CommonAlertDialog(
            null,
            "是否保留已编辑的内容，下次打开时默认显示？",
            "保存",
            "不保存",
            confirmCallback = {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The continuation resumes only after the draft is stored, so the page closes
                    // after the save.
                    editPostVm.saveDraft(2, title, content, voteResult)
                    cont.resume(Unit)
                }
            },
            cancelCallback = {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Choosing not to save also deletes any earlier draft of this type.
                    editPostVm.removeDraft(2)
                    cont.resume(Unit)
                }
            }
        ).apply {
            // Neither button may be skipped, or the page would never close.
            isCancelable = false
            // childFragmentManager ties the dialog to this fragment.
            show(this@EditStrategyPostFragment.childFragmentManager, null)
        }
    }

    private fun onAddImageClick() {
        // The callback gets whether permission was granted; on denial nothing opens.
        FlavorsUtil.ensureStoragePermission(requireActivity()) {
            if (!it) return@ensureStoragePermission
            // Created from this fragment so the result arrives in its onActivityResult with
            // CHOOSE_REQUEST.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCompressEngine(PictureEngineFactory.createCompressEngine())
                .setPermissionsInterceptListener(PictureEngineFactory.createPermissionInterceptor())
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
    }

    @Deprecated("PictureSelector answers through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != Activity.RESULT_OK) return
        // Called for every OK result, even when no usable path survives below.
        editPostVm.emitSignal()
        // Only compressed paths are kept; a null result list returns here.
        val paths = PictureSelector.obtainSelectorList(data)
            ?.mapNotNull { it.compressPath.takeIf { path -> !path.isNullOrEmpty() } }
            ?: return
        // Pictures are scaled to at most the screen width.
        if (paths.isNotEmpty()) strategyVm.uploadImg(paths.toMutableList(), maxImageWidth)
    }

    override fun onDestroyView() {
        // Removed before super, so EditPostVM no longer calls onConfirm or hasContent on fields of
        // a destroyed view.
        editPostVm.removeListener(postType)
        super.onDestroyView()
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_CONTENT = "key_content"
        private const val KEY_VOTE_RESULT = "key_vote_result"

        /**
         * Any argument may be null; a null title leaves the field empty, and null or empty content
         * skips parsing.
         */
        fun newInstance(title: String?, content: String?, voteResult: VoteResultEntity?): Fragment {
            return EditStrategyPostFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_CONTENT, content)
                    putSerializable(KEY_VOTE_RESULT, voteResult)
                }
            }
        }
    }
}
