/*
 * Shows a horizontal strip of game tags above a vertical pager that has swiping turned off and one
 * page per tag, and keeps the strip, the pager and an all-tags dialog on the same selected tag.
 * Tags arrive through the view model's LiveData in handleTagResult. It copies them into a list
 * shared by the companion, sorts them by labelType into the local list, feeds both adapters, then
 * selects a pending tag or the first one. Every selection goes through selectTagById, which
 * updates the strip highlight, jumps the pager, centers the chip and then tells each child
 * ClassSubListFragment whether it is the current page. Label views and clicks are reported on
 * resume, on an EventBus event, on tag clicks and when a user drag of the strip ends.
 */
package com.dalsalor.yiyuan.main.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.base.BaseFragment
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.databinding.FragmentClassifyTagBinding
import com.dalsalor.yiyuan.dialog.classify.ClassifyAllTagDialog
import com.dalsalor.yiyuan.main.category.adapter.ClassifyTagFragmentAdapter
import com.dalsalor.yiyuan.main.category.adapter.NewClassifyTagAdapter
import com.dalsalor.yiyuan.main.category.adapter.decoration.NewClassifyTagDecoration
import com.dalsalor.yiyuan.main.category.viewmodel.TagListViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

class ClassifyTagFragment : BaseFragment<BasePresenter<*>>() {

    companion object {
        /**
         * Holds the last loaded list in its unsorted order and is shared by every instance; only
         * cacheTags writes it and getTags reads it.
         */
        private val sharedTags: MutableList<GameTagBean> = ArrayList()

        fun getTags(): List<GameTagBean> = sharedTags

        fun newInstance(): ClassifyTagFragment = ClassifyTagFragment()
    }

    private var _binding: FragmentClassifyTagBinding? = null
    private val tagViewModel by viewModels<TagListViewModel>()
    /**
     * Sorted by labelType; an index into this list is both the pager position and the strip
     * position.
     */
    private val tags = mutableListOf<GameTagBean>()
    /**
     * The bound method reference sends every strip click into onClickTag.
     */
    private val tagAdapter = NewClassifyTagAdapter(this::onClickTag)
    private val fragmentAdapter by lazy { ClassifyTagFragmentAdapter(this) }
    /**
     * Compared with tag ids to find the current tag; it starts at 0, so lookups made before any
     * selection match only a tag whose id is 0.
     */
    private var selectedTagId = 0
    // Tag to select once the tag list has been loaded.
    private var pendingTagId = -1
    // Set when a tag was picked from the all-tags dialog, so the top-tag click is not tracked.
    private var ignoreNextTagClick = false
    /**
     * Set when a drag starts and cleared when the strip goes idle, so programmatic smooth scrolls,
     * which never enter the dragging state, report no slide.
     */
    private var isScrolling = false
    private var sourceType = ""

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentClassifyTagBinding.inflate(inflater, container, false)
        _binding = binding
        // Reset on each view creation because the fragment instance can outlive its view.
        ignoreNextTagClick = false
        isScrolling = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reads the pager, so the view must exist; before tags are loaded the range check skips
        // reporting.
        val position = binding.viewPager.currentItem
        if (position in tags.indices) {
            val tag = tags[position]
            EventReporter.reportClassifyLabelView(
                tag.tagName,
                tag.tagId,
                sourceType
            )
        }
    }

    /**
     * Runs on the main thread for EventBus posts tagged "slect_class"; the string payload is not
     * read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "slect_class")
    fun onSelectedClassifyTab(s: String) {
        val position = tags.indexOfFirst { it.tagId == selectedTagId }
        if (position == -1) return
        val bean = tags[position]
        // A tag with labelType -1 forwards a page-view event instead of reporting a label view.
        if (bean.labelType == -1) {
            EventBus.getDefault().post("", "class_select_page_view")
        } else {
            EventReporter.reportClassifyLabelView(
                bean.tagName,
                bean.tagId,
                sourceType
            )
        }
    }

    override fun initViewProperty() {
        binding.viewPager.run {
            adapter = fragmentAdapter
            // With swiping off, pages change only through setCurrentItem in selectTagById.
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_VERTICAL
        }

        binding.rvClassifyTag.run {
            adapter = tagAdapter
            layoutManager = LinearLayoutManager(this@ClassifyTagFragment.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                NewClassifyTagDecoration(
                    DimenUtils.dpToPx(14),
                    DimenUtils.dpToPx(requireContext(), 8),
                    DimenUtils.dpToPx(requireContext(), 45)
                )
            )
        }

        // One dialog per view setup; the isShowing check reuses it instead of opening a second
        // one.
        val dialog = ClassifyAllTagDialog(requireContext())
        binding.btnAllTag.setOnClickListener {
            if (!dialog.isShowing) {
                // The dialog gets copies with isSelected set only on the current tag, so the flags
                // on the stored tags stay as they are.
                dialog.showTags(
                    tags.map { it.copy(isSelected = it.tagId == selectedTagId) }
                ) {
                    // Set before onClickTag so that its top-strip click tracking is skipped.
                    ignoreNextTagClick = true
                    onClickTag(it)
                    dialog.dismiss()
                    EventReporter.trackClassifyLabelClick("分类标签弹窗")
                }
            }
            // Tracked on every button press, even when the dialog is already showing.
            EventReporter.trackClassifyLabelOpenClick()
        }

        binding.rvClassifyTag.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrolling) {
                    EventReporter.trackClassifyLabelSlideClick()
                    isScrolling = false
                }
            }
        })
    }

    override fun initData() {
        // The observer is tied to the view lifecycle, so results that arrive after onDestroyView
        // are not delivered.
        tagViewModel.data.observe(viewLifecycleOwner) { handleTagResult(it) }
        tagViewModel.loadTags(this)
    }

    override fun showErrorMsg(p: String?) {
        binding.rlLoading.visibility = View.GONE
        ToastUtil2.showToast(context, "$p")
    }

    fun setSourceType(sourceTypeName: String) {
        sourceType = sourceTypeName
    }

    /**
     * For example, labelType values 2, -1, 0 become -1, 0, 2, so a -1 tag comes first and becomes
     * the default selection. Both adapters receive the same list object.
     */
    fun setTags(list: List<GameTagBean>) {
        tags.clear()
        tags.addAll(list.sortedBy { it.labelType })
        tagAdapter.submitTags(tags)
        fragmentAdapter.updateTags(tags)
    }

    fun selectFirstTag() {
        if (tags.isEmpty()) return
        selectTagById(tags.first().tagId)
    }

    /**
     * A pending id that is not in the loaded list stays stored, and the first tag is selected
     * instead.
     */
    fun selectPendingOrFirstTag() {
        if (tags.isEmpty()) return
        if (pendingTagId != -1 && tags.any { it.tagId == pendingTagId }) {
            selectTagById(pendingTagId)
            pendingTagId = -1
        } else {
            selectTagById(tags.first().tagId)
        }
    }

    /**
     * Returns the pager position, or -1. An empty list with storePendingIfEmpty saves the id for
     * selectPendingOrFirstTag; an empty list without it, or an unknown id, changes nothing. For
     * ids [5, 9, 12], selectTagById(9) returns 1 and shows page 1.
     */
    fun selectTagById(tagId: Int, storePendingIfEmpty: Boolean = false): Int {
        if (tags.isEmpty() && storePendingIfEmpty) {
            pendingTagId = tagId
            return -1
        }
        val position = tags.indexOfFirst { it.tagId == tagId }
        if (position == -1) return -1
        updateSelectedTag(tagId)
        // false switches pages without animation.
        binding.viewPager.setCurrentItem(position, false)
        scrollTagIntoView(position)
        // Posted so the pager can add the new page's fragment before the selection flags are set.
        binding.viewPager.post { dispatchTagToSubLists(position) }
        return position
    }

    fun updateSelectedTag(tagId: Int) {
        // Each call submits freshly copied items, so the adapter sees changed objects while `tags`
        // keeps its originals.
        tagAdapter.submitTags(tags.map { it.copy(isSelected = it.tagId == tagId) })
        selectedTagId = tagId
    }

    fun scrollTagIntoView(position: Int) {
        val recyclerView = binding.rvClassifyTag
        if (recyclerView.layoutManager !is LinearLayoutManager) return
        val adapter = recyclerView.adapter
        if (adapter == null || position >= adapter.itemCount) return

        // Searches only the children that are currently attached; off-screen positions fall
        // through to the listener below.
        val targetView = (0 until recyclerView.childCount)
            .asSequence()
            .mapNotNull { recyclerView.getChildAt(it) }
            .firstOrNull { recyclerView.getChildAdapterPosition(it) == position }

        if (targetView != null) {
            smoothCenterView(recyclerView, targetView)
            return
        }

        // The target item is not laid out yet: center it once it gets attached.
        recyclerView.scrollToPosition(position)
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                if (binding.rvClassifyTag.getChildAdapterPosition(view) == position) {
                    binding.rvClassifyTag.removeOnChildAttachStateChangeListener(this)
                    // Runs in the view lifecycle scope, so it is cancelled if the view is
                    // destroyed; the delay and the scroll-stop wait let scrollToPosition settle
                    // before centering.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(200)
                        if (binding.rvClassifyTag.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            with(BaseExpandFun) { binding.rvClassifyTag.waitViewScrollStop() }
                        }
                        smoothCenterView(binding.rvClassifyTag, view)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // Ignore detached events.
            }
        })
    }

    private fun smoothCenterView(recyclerView: RecyclerView, childView: View) {
        val childWidth = childView.width
        // Uses the screen width, so centering assumes the strip spans the screen. Screen 1080,
        // child width 200 and left 700 give 700 - 440 = 260 px of scroll.
        val screenWidth = DimenUtils.getScreenWidth(requireActivity())
        recyclerView.smoothScrollBy(childView.left - (screenWidth - childWidth) / 2, 0)
    }

    private fun dispatchTagToSubLists(position: Int) {
        // The posted runnable can run after the fragment has been detached.
        if (!isAdded) return
        childFragmentManager.fragments
            .filterIsInstance<ClassSubListFragment>()
            .forEach { fragment ->
                // The pager tags each page "f" + its item id, which is the tag's id.
                val isCurrent = fragment.tag == "f${tags.getOrNull(position)?.tagId}"
                fragment.setSelected(isCurrent)
            }
    }

    private fun onClickTag(bean: GameTagBean) {
        // Nothing is reported when the tag is not found.
        val selectedPosition = selectTagById(bean.tagId)
        if (selectedPosition == -1) return
        EventReporter.reportClassifyLabelView(
            bean.tagName,
            bean.tagId,
            sourceType
        )
        if (!ignoreNextTagClick) {
            EventReporter.trackClassifyLabelClick("顶部标签")
        }
        // Reached only after a successful selection; if the tag was not found, the flag stays set
        // for the next click.
        ignoreNextTagClick = false
    }

    private fun handleTagResult(model: BaseDataListModel<GameTagBean>?) {
        binding.rlLoading.visibility = View.GONE
        // A null model or list only hides the loading view, and an empty list also leaves the
        // current tags in place.
        val list = model?.dataList ?: return
        if (list.isEmpty()) return
        cacheTags(list)
        setTags(list)
        selectPendingOrFirstTag()
    }

    private fun cacheTags(list: List<GameTagBean>) {
        // Refills the same list, so a list returned earlier by getTags shows the new contents.
        sharedTags.clear()
        sharedTags.addAll(list)
    }
}
