/*
 * Hosts the daily-post editor: a title field, a body field that can hold @-mention links, a
 * three-column grid of up to nine picked images and an optional vote, all filled from the fragment
 * arguments when the view is built. Edits to the text, images, mentions and vote each call
 * emitSignal on the activity-scoped EditPostVM, which this fragment shares with its host. When
 * that model fires refreshEvent, the fragment checks the input and passes title, body, vote bean
 * and image paths to commitComment. When the model posts a pending continuation, the fragment
 * settles the draft question and then resumes it. Image picking, follower selection and vote
 * editing start through startActivityForResult and return through onActivityResult by request
 * code.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.yiyuan.base.BaseBindingFragment
import com.dalsalor.yiyuan.bean.CommunityVoteBean
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.databinding.FragmentDailyPostBinding
import com.dalsalor.yiyuan.dialog.CommonAlertDialog
import com.dalsalor.yiyuan.enums.EditPostType
import com.dalsalor.yiyuan.html.Html
import com.dalsalor.yiyuan.main.community.activity.MyFollowingActivity
import com.dalsalor.yiyuan.main.community.activity.VoteActivity
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.EditDailyImgAdapter
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.dalsalor.yiyuan.main.community.span.CustomUrlSpan
import com.dalsalor.yiyuan.main.community.viewmodel.EditDailyPostVM
import com.dalsalor.yiyuan.main.community.viewmodel.EditPostVM
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.growingio.android.sdk.autoburry.VdsAgent
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.norteria.yiyuan.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.GlideImageEngine
import app.core.common.util.ext.StringUtils2
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.PictureEngineFactory

/**
 * The vote as the publish request carries it. Options with empty text are dropped. The deadline goes
 * from milliseconds to whole seconds as Int, e.g. 90500 ms becomes 90. A vote without a date sends null time.
 */
internal fun VoteResultEntity.toCommunityVoteBean() = CommunityVoteBean(
    multipleChoice = if (choiceMode == VoteChoiceModePickerDialog.Option.MultipleChoice) 1 else 0,
    voteOptions = voteOptions.filter { it.data.isNotEmpty() }
        .map { CommunityVoteBean.VoteOptions(it.data) },
    deadline = date?.let {
        (it.timeInMillis / 1000).toInt()
    },
    voteTitle = title
)

/**
 * 发表日记帖
 */
class EditDailyPostFragment : BaseBindingFragment<FragmentDailyPostBinding>() {

    // Current vote, or null when the post has none. refreshVoteLayout uses it to show either the
    // add button or the vote card, and it goes into the publish request, the draft and hasContent.
    private var voteResult: VoteResultEntity? = null

    val picturesEnabled = true

    // Scoped to this fragment through ViewModelProvider(this) in onCreateView, unlike editPostVm,
    // which is shared with the host activity.
    private lateinit var dailyPostVm: EditDailyPostVM

    /**
     * 允许添加的最大图片数量
     */
    private val maxPicCount = 9

    /**
     * 图片列表
     */
    private val picPaths = mutableListOf<String>()

    // Activity-scoped, so the host and any other fragment of the same activity get this same
    // instance, with its LiveData events and its listener table.
    private val editPostVm by activityViewModels<EditPostVM>()

    // Opens the following list with the community, object and circle ids. The chosen users come
    // back in onActivityResult under REQUEST_SELECT_FOLLOWER.
    private fun onSelectFollowingClick(view: View) {
        EventReporter.reportAtClick(editPostVm.communityId, editPostVm.objId ,editPostVm.circleId, postType.publishTopicType)
        startActivityForResult(
            Intent(requireContext(), MyFollowingActivity::class.java)
                .putExtra("obj_id", editPostVm.objId)
                .putExtra("circleId", editPostVm.circleId)
                .putExtra("communityId", editPostVm.communityId),
            REQUEST_SELECT_FOLLOWER
        )
    }

    // Used as the vote card's click handler. performClick runs btnVote's listener even while that
    // button is gone, so tapping the card reopens VoteActivity with the current vote for editing.
    private fun onVoteButtonClick(view: View) {
        mBinding.btnVote.performClick()
    }

    // Asks for confirmation before clearing the vote. In article-edit mode it only shows a toast
    // and leaves the vote as it is. Confirming sets voteResult to null and refreshes the layout,
    // so the add button shows again.
    private fun onDeleteVoteClick(view: View) {
        EventReporter.reportDeleteVoteClick(editPostVm.communityId, editPostVm.objId ,editPostVm.circleId)
        if (editPostVm.isEditingArticle()) {
            StringUtils2.showToast("暂不支持编辑投票")
            return
        }
        CommonAlertDialog(
            "是否确认删除投票？",
            "确认",
            "取消",
            confirmCallback = {
                voteResult = null
                refreshVoteLayout()
            }
        ).show(childFragmentManager, null)
    }

    // Opens VoteActivity under POST_VOTE with the current vote, or with null for a new one. The
    // entry report sends 1 when a vote already exists and 0 otherwise. In article-edit mode only a
    // toast is shown.
    private fun onVoteClick(view: View) {
        EventReporter.reportVoteClick(editPostVm.communityId, editPostVm.objId ,editPostVm.circleId,postType.publishTopicType)
        EventReporter.reportVoteEntryClick(editPostVm.communityId, editPostVm.objId ,editPostVm.circleId,postType.publishTopicType, if(voteResult == null) 0 else 1)
        if (editPostVm.isEditingArticle()) {
            StringUtils2.showToast("暂不支持编辑投票")
            return
        }
        startActivityForResult(
            Intent(requireContext(), VoteActivity::class.java)
                .putExtra("key_result", voteResult)
                .putExtra("communityId", editPostVm.communityId)
                .putExtra("obj_id", editPostVm.objId)
                .putExtra("circleId", editPostVm.circleId),
            POST_VOTE
        )
    }

    private val postType = EditPostType.Daily

    // Every change to the title signals the shared model, including the text set from the
    // arguments in initView.
    private val titleWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            editPostVm.emitSignal()
        }
    }

    // Works like titleWatcher for the body, so mention inserts and prefilled content also signal
    // the model.
    private val contentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            editPostVm.emitSignal()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_daily_post
    }

    // Exactly one of btnVote and the vote card is visible: the button when there is no vote, the
    // card when there is one. The card title keeps at most three characters plus an ellipsis. For
    // example, a seven-character title shows its first three characters followed by ..., while a
    // title of three or fewer characters stays whole. The listeners are set again on every call,
    // and each new one replaces the previous one.
    private fun refreshVoteLayout() {
        mBinding.btnVote.setVisibility(if (voteResult == null) View.VISIBLE else View.GONE)
        mBinding.layoutVoteWindow.root.setVisibility(if (voteResult == null) View.GONE else View.VISIBLE)
        mBinding.layoutVoteWindow.tvTitle.text = voteResult?.title?.let {
            if (it.length > 3) it.substring(0,3) + "..." else it
        }
        mBinding.layoutVoteWindow.root.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            onVoteButtonClick(it)
        }

        mBinding.layoutVoteWindow.btnDelete.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            onDeleteVoteClick(it)
        }

        mBinding.btnVote.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            onVoteClick(it)
        }
    }

    /**
     * 观察发布、保存草稿等事件
     */
    override fun initData() {
        // refreshEvent comes from the shared model, so the isResumed check stops a fragment that
        // is not in front from acting on it.
        editPostVm.refreshEvent.observe(viewLifecycleOwner) {
            if (!isResumed) {
                return@observe
            }
            val title = mBinding.etTitle.text.toString()
            val content = mBinding.etContent.text
            // Publishing is refused only when all three are missing: there are no images, the
            // title is empty and the body has fewer than five characters. Any picture or any title
            // lets a shorter body through; for example, a title with a two-character body is
            // committed.
            if (picPaths.isEmpty() && title.isEmpty() && content.length < 5) {
                EventReporter.reportPublishResult(
                    editPostVm.communityId, editPostVm.objId, editPostVm.circleId,
                    postType.publishTopicType, 3,
                    if (editPostVm.isEditingArticle()) 2 else 1, if(editPostVm.syncIm.value!!)  1 else 0,
                    picPaths.size, editPostVm.getSelectedModuleId(), if (voteResult == null) 0 else 1
                )
                StringUtils2.showToast("正文不能少于5个字哦")
                return@observe
            }
            // The vote is converted with toCommunityVoteBean, so blank options are dropped and the
            // deadline is sent in seconds.
            editPostVm.commitComment(postType, title, content, voteResult?.toCommunityVoteBean(), picPaths)
        }
        // The model posts a continuation that its caller is suspended on. Each branch past the two
        // checks below resumes it once, either at once or after the draft is saved or removed. A
        // null value, or a fragment that is not resumed, does nothing.
        editPostVm.pendingContinuation.observe(viewLifecycleOwner) { pending: Continuation<Unit>? ->
            val cont = pending ?: return@observe
            if (!isResumed) {
                return@observe
            }
            val title = mBinding.etTitle.text.toString()
            val content = mBinding.etContent.text
            // A copy is taken so the draft gets the image list as it stands now, even if picPaths
            // changes while the dialog is open.
            val pictures = picPaths.toList()
            if (title.isNotEmpty() || content.isNotEmpty() || pictures.isNotEmpty()) {
                // When an existing article is being edited, no draft is offered and the caller
                // continues at once.
                if (editPostVm.isEditingArticle()) {
                    cont.resume(Unit)
                    return@observe
                }
                EventReporter.reportSaveDraftDialogShow(editPostVm.communityId, editPostVm.objId ,editPostVm.circleId,postType.publishTopicType)
                // 弹框让用户选择
                CommonAlertDialog(
                    null,
                    "是否保留已编辑的内容，下次打开时默认显示？",
                    "保存",
                    "不保存",
                    confirmCallback = {
                        EventReporter.reportSaveDraftChoice(editPostVm.communityId, editPostVm.objId ,editPostVm.circleId, postType.publishTopicType, 1)
                        viewLifecycleOwner.lifecycleScope.launch {
                            // cont is resumed only after saveDraft returns, so the waiting caller
                            // carries on once the draft call has finished.
                            editPostVm.saveDraft(1, title, content, voteResult, pictures)
                            cont.resume(Unit)
                        }
                    },
                    cancelCallback = {
                        // 不保存，删除草稿
                        EventReporter.reportSaveDraftChoice(editPostVm.communityId, editPostVm.objId ,editPostVm.circleId, postType.publishTopicType, 0)
                        viewLifecycleOwner.lifecycleScope.launch {
                            // The cancel path calls removeDraft with the same first argument, 1,
                            // before letting the caller carry on.
                            editPostVm.removeDraft(1)
                            cont.resume(Unit)
                        }
                    }
                ).apply {
                    // The dialog cannot be cancelled, so it can only be left through one of its
                    // two buttons, and each of them resumes cont.
                    isCancelable = false
                    show(this@EditDailyPostFragment.childFragmentManager, null)
                }
            } else {
                // 无需保存草稿
                cont.resume(Unit)
            }
        }
        editPostVm.submitting.observe(viewLifecycleOwner) {
        }
        // Registered under postType, the same key that onDestroyView uses to remove it.
        editPostVm.addListener(postType, object : EditPostVM.ActionListener {
            // Clears the title, body and vote. picPaths and the image grid are left as they are.
            override fun onConfirm() {
                mBinding.etTitle.text.clear()
                mBinding.etContent.text.clear()
                voteResult = null
                refreshVoteLayout()
            }

            // Counts content from the title, body or vote only; the image list is not checked
            // here.
            override fun hasContent(): Boolean {
                return mBinding.etTitle.text.isNotEmpty()
                        || mBinding.etContent.text.isNotEmpty()
                        || voteResult != null
            }

        })

    }

    /**
     * 初始化数据
     * 绑定事件
     */
    override fun initView() {
        EventReporter.reportEditPageShow(editPostVm.communityId, editPostVm.objId, editPostVm.circleId, postType.publishTopicType)
        // The watchers are attached before the argument text is set, so prefilling the fields
        // already calls emitSignal.
        mBinding.etTitle.addTextChangedListener(titleWatcher)
        mBinding.etContent.addTextChangedListener(contentWatcher)
        // Arguments are read each time the view is created, so a recreated view starts again from
        // what newInstance stored.
        arguments?.run {
            mBinding.etTitle.setText(getString("key_title"))
            mBinding.etContent.setText(Html.parseHtml(getString("key_content")))
            // A missing list leaves picPaths unchanged; a present list replaces its contents.
            getStringArrayList("key_pic_path_list")?.let {
                picPaths.clear()
                picPaths.addAll(it)
            }
            // A missing value, or one that is not a VoteResultEntity, leaves the post with no
            // vote.
            voteResult = getSerializable("key_vote_result") as? VoteResultEntity
        }
        refreshVoteLayout()
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.rvImages.layoutManager = gridLayoutManager
        // Spreads the 10 dp gap so every column loses the same width. With spacing s and 3
        // columns, column c gets left c*s/3 and right s-(c+1)*s/3. For s = 30 px that gives 0/20,
        // 10/10 and 20/0, so each gap between neighbours is 20+10 or 10+20 = 30 px.
        mBinding.rvImages.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val horizontalSpacing = DimenUtils.dpToPx(requireContext(), 10)
            private val verticalSpacing = DimenUtils.dpToPx(requireContext(), 10)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val column = position % gridLayoutManager.spanCount
                outRect.left = column * horizontalSpacing / gridLayoutManager.spanCount
                outRect.right =
                    horizontalSpacing - (column + 1) * horizontalSpacing / gridLayoutManager.spanCount

                // Only items below the first row get a top gap, that is, position 3 and above.
                if (position >= gridLayoutManager.spanCount) {
                    outRect.top = verticalSpacing
                }
            }
        })
        // The adapter receives picPaths and the limit of nine. The fragment changes picPaths
        // itself and then notifies the adapter.
        mBinding.rvImages.adapter = EditDailyImgAdapter(
            picPaths,
            maxPicCount,
            object : EditDailyImgAdapter.OnEditImageListener {
                override fun onAddClick() {
                    EventReporter.reportAddImageClick(editPostVm.communityId, editPostVm.objId ,editPostVm.circleId, postType.publishTopicType)
                    EventReporter.reportOpenAlbumClick(editPostVm.communityId, editPostVm.objId ,editPostVm.circleId, postType.publishTopicType)
                    // The gallery opens only when the permission callback reports true.
                    FlavorsUtil.ensureStoragePermission(requireActivity()) {
                        if (!it)
                            return@ensureStoragePermission
                        // The selection limit is whatever is left of nine; for example, with four
                        // images already picked, up to five more can be chosen. The results arrive
                        // in onActivityResult under PictureConfig.CHOOSE_REQUEST.
                        PictureSelector.create(this@EditDailyPostFragment)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideImageEngine.getInstance())
                            .setMaxSelectNum(maxPicCount - picPaths.size)
                            .setCompressEngine(PictureEngineFactory.createCompressEngine())
                            .setPermissionsInterceptListener(PictureEngineFactory.createPermissionInterceptor())
                            .forResult(PictureConfig.CHOOSE_REQUEST)
                    }
                }

                override fun onDeleteClick(position: Int) {
                    EventReporter.reportDeleteImageClick(editPostVm.communityId, editPostVm.objId ,editPostVm.circleId, postType.publishTopicType)
                    // The path is removed before the adapter is notified, so the adapter sees the
                    // new list size.
                    picPaths.removeAt(position)
                    mBinding.rvImages.adapter?.run {
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, itemCount - position + 1)
                    }
                }

                override fun onImageClick(position: Int, item: String) {
                    // Opens the image viewer at the tapped index over the whole list.
                    ImageReaderActivity.launchImagerReader(requireActivity(), position, picPaths)
                }

            })
        mBinding.btnAt.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            onSelectFollowingClick(it)
        }
    }

    /**
     * 图片选择回调
     * 插入@用户
     * 插入投票
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each request code is handled only on RESULT_OK; other result codes and unknown request
        // codes are ignored.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> { // 图片选择
                if (resultCode == Activity.RESULT_OK) {
                    EventReporter.reportImageSelected(editPostVm.communityId, editPostVm.objId ,editPostVm.circleId, postType.publishTopicType)
                    // The signal is sent before the result list is read, so it fires even when no
                    // list comes back.
                    editPostVm.emitSignal()
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainSelectorList(data) ?: return

                    // Only compressed paths are kept. Entries with a null or empty compressPath
                    // are skipped, and the rest are added after the existing images.
                    selectList.mapNotNull { it.compressPath.takeIf { path -> !path.isNullOrEmpty() } }
                        .let { picPaths.addAll(it) }
                    mBinding.rvImages.adapter?.run {
                        notifyDataSetChanged()
                    }
                }
            }
            REQUEST_SELECT_FOLLOWER -> {
                if (resultCode == Activity.RESULT_OK) {
                    editPostVm.emitSignal()
                    // If the extra is missing or is not a list, handling stops here.
                    val selectedFollowers = data
                        ?.getSerializableExtra("key_result") as? List<MembersFansBean>
                        ?: return
                    val finalSpannable = SpannableStringBuilder()
                    selectedFollowers.forEach {
                        // return@forEach skips a follower with no nickname and moves on to the
                        // next one. The others are appended back to back with no separator, each
                        // as @nickname carrying a link span built from its openid.
                        val origin = "@${it.nickname ?: return@forEach}"
                        finalSpannable.append(origin, CustomUrlSpan(
                            "type=5&openid=${it.openid}",
                            ContextCompat.getColor(requireContext(), R.color.appColor),
                            underlineText = false
                        ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // selectionStart is -1 when the field has no cursor, so it is raised to 0 and
                    // the mentions go at the start.
                    val startIndex = mBinding.etContent.selectionStart.coerceAtLeast(0)
                    mBinding.etContent.text.insert(startIndex, finalSpannable)
                    // The cursor moves to just after the inserted mentions, clamped to the text
                    // length. For example, inserting 12 characters at 5 puts the cursor at 17.
                    val insertEnd = (startIndex + finalSpannable.length).coerceAtMost(
                        mBinding.etContent.text.length
                    )
                    mBinding.etContent.setSelection(insertEnd, insertEnd)
                }
            }
            POST_VOTE -> {
                // The vote is replaced only when the extra is a VoteResultEntity, but the layout
                // is refreshed either way.
                if (resultCode == Activity.RESULT_OK) {
                    editPostVm.emitSignal()
                    (data?.getSerializableExtra("key_result") as? VoteResultEntity)?.let {
                        voteResult = it
                    }
                    refreshVoteLayout()
                }
            }
            else -> {}
        }
    }

    private val itemTouchCallback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Dragging in all four directions is allowed for a grid layout, and swiping is never
            // allowed; any other layout manager gets no movement at all.
            if (recyclerView.layoutManager is GridLayoutManager) {
                val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN

                return makeMovementFlags(dragFlags, 0)
            }
            return makeMovementFlags(0, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            TODO("Not yet implemented")
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            TODO("Not yet implemented")
        }
    }

    // The shared model outlives this view, so the listener registered in initData is removed here
    // under the same postType key, together with both text watchers.
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.etContent.removeTextChangedListener(contentWatcher)
        mBinding.etTitle.removeTextChangedListener(titleWatcher)
        editPostVm.removeListener(postType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dailyPostVm = ViewModelProvider(this).get(EditDailyPostVM::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        /**
         * Request code for the follower list, matched in onActivityResult.
         */
        const val REQUEST_SELECT_FOLLOWER = 2

        /**
         * Request code for VoteActivity, matched in onActivityResult.
         */
        const val POST_VOTE = 1

        /**
         * Packs the values that initView reads back, so these keys must match the ones read there.
         * The image list is copied into an ArrayList because putStringArrayList accepts only that
         * type.
         */
        fun newInstance(title: String?, content: String?, picPaths: List<String>?, voteResult: VoteResultEntity?): Fragment {
            return EditDailyPostFragment().apply {
                arguments = Bundle().apply {
                    putString("key_title", title)
                    putString("key_content", content)
                    putStringArrayList("key_pic_path_list", picPaths?.run { ArrayList(this) })
                    putSerializable("key_vote_result", voteResult)
                }
            }
        }
    }

}
