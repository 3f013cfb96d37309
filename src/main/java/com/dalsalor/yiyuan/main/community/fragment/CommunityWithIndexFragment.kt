/*
 * Shows a community list next to an index column, and fills both from fragment results that arrive
 * through the parent fragment manager. Index entries arrive as SearchCommunityIndexBean items. The
 * group list arrives as a mixed Parcelable list of title and community entries. Tapping or
 * dragging on the index highlights an entry and jumps the group list to its title. Scrolling the
 * group list highlights the index of its first visible row. Choosing a community sends it back
 * under REQUEST_KEY_SELECT_COMMUNITY.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.bean.SearchCommunityGroupTitleBean
import com.dalsalor.yiyuan.bean.SearchCommunityIndexBean
import com.dalsalor.yiyuan.databinding.FragmentCommunityWithIndexBinding
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityGroupAdapter
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.CommunityIndexAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.CommunityWithIndexVm
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import tsch.stech.sq.analytics.EventReporter

@Instrumented
@Suppress("RedundantOverride")
class CommunityWithIndexFragment : Fragment() {

    /**
     * All three keys carry their payload under the bundle key "bundle_key_data".
     */
    companion object {
        const val REQUEST_KEY_ON_GET_COMMUNITY_INDEX =
            "CommunityWithIndexFragment.request_key_on_get_community_index"
        const val REQUEST_KEY_ON_GET_COMMUNITY_GROUP =
            "CommunityWithIndexFragment.request_key_on_get_community_group"
        const val REQUEST_KEY_SELECT_COMMUNITY =
            "CommunityWithIndexFragment.request_key_select_community"
    }

    private val tag = CommunityWithIndexFragment::class.java.simpleName

    lateinit var viewModel: CommunityWithIndexVm
    private lateinit var _binding: FragmentCommunityWithIndexBinding
    private val binding: FragmentCommunityWithIndexBinding get() = _binding

    /**
     * Kept as a field so onDestroyView can detach it. Because onIndexTouch returns false, the
     * RecyclerView still handles the event itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    val touchListener = View.OnTouchListener { view, event -> onIndexTouch(view, event) }

    /**
     * 接收到更新索引数据
     */
    private fun onCommunityIndexResult(requestKey: String, bundle: Bundle) {
        // A missing payload is ignored. Each result installs a new adapter, so the highlight falls
        // back to whatever flags the new beans carry.
        val data = bundle.getParcelableArrayList<SearchCommunityIndexBean>("bundle_key_data")
            ?: return
        // Stopping the group list first keeps a running fling from carrying the list past the jump
        // target.
        binding.rvCommunityIndex.adapter = CommunityIndexAdapter(data) { index ->
            Log.d(tag, "点击选择的index: $index")
            EventReporter.reportCommunityNavigationClick(index)
            binding.rvCommunityGroup.stopScroll()
            highlightIndex(index)
            scrollGroupToIndex(index)
        }
    }

    /**
     * 接收到 更新组数据
     */
    private fun onCommunityGroupResult(requestKey: String, bundle: Bundle) {
        // The list stays typed as Parcelable because it mixes title and community beans. Later
        // code tells them apart with type checks.
        val data = bundle.getParcelableArrayList<Parcelable>("bundle_key_data") ?: return
        binding.rvCommunityGroup.adapter = CommunityGroupAdapter(data) { pack ->
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY_SELECT_COMMUNITY,
                bundleOf("bundle_key_data" to pack)
            )
        }
    }

    /**
     * Maps the touch's y coordinate to the bound index row whose top..bottom range contains it.
     * For rows spanning 0–40 and 40–80, y = 40 picks the first row, because the ranges are
     * inclusive and rows are checked in adapter order. Down and move events both select, so
     * dragging walks through the entries.
     */
    private fun onIndexTouch(view: View, event: MotionEvent): Boolean {
        val rv = binding.rvCommunityIndex
        // 遍历所有列表项，获取Y坐标，由此定位用户选择
        val viewHolders = buildList<RecyclerView.ViewHolder> {
            // Rows without a bound view holder, such as those off screen, give null and are
            // skipped.
            for (i in 0..<(binding.rvCommunityIndex.adapter?.itemCount ?: 0)) {
                val viewHolder =
                    rv.findViewHolderForAdapterPosition(i) ?: continue
                add(viewHolder)
            }
        }
        val layoutManager = rv.layoutManager as LinearLayoutManager
        // 遍历列表项，同时获取用户点击位置的元素
        viewHolders.firstOrNull { vh ->
            (vh.itemView.top..vh.itemView.bottom).contains(event.y.toInt())
        }?.also { viewHolder ->
            // 获取到点击的列表项
            val position = layoutManager.getPosition(viewHolder.itemView)
            (rv.adapter as CommunityIndexAdapter).items.getOrNull(position)?.content?.also { content ->
                Log.d(tag, "滑动选择的index: $content")
                // Unlike a tap, a drag selection neither reports an event nor stops the group list
                // first.
                highlightIndex(content)
                scrollGroupToIndex(content)
            }
        } ?: return false
        return false
    }

    /**
     * 高亮
     */
    private fun highlightIndex(index: String) {
       (binding.rvCommunityIndex.adapter as CommunityIndexAdapter).also { adapter ->
            val items = adapter.items
            // Keeps at most one flagged entry by clearing the first flagged entry. An index with
            // no matching entry leaves nothing highlighted. Since scrolling calls this repeatedly,
            // notifyDataSetChanged rebinds every row each time.
            val oldIndex = items.indexOfFirst { it.highLight }
            val newIndex = items.indexOfFirst { it.content == index }
            if (oldIndex != -1) {
                items[oldIndex].highLight = false
            }
            if (newIndex != -1) {
                items[newIndex].highLight = true
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 滚动
     */
    private fun scrollGroupToIndex(index: String) {
        val rv = binding.rvCommunityGroup
        // The target is the title row with the same index. If there is no such title, nothing
        // scrolls.
        val outPosition = (rv.adapter as CommunityGroupAdapter).items.indexOfFirst {
            it is SearchCommunityGroupTitleBean && it.index == index
        }.takeIf { it >= 0 } ?: return
        (rv.layoutManager as LinearLayoutManager).also {
            rv.stopScroll()
            // Offset 0 puts the title at the top edge. The resulting onScrolled callback then
            // highlights that same index again.
            it.scrollToPositionWithOffset(outPosition, 0)
        }
    }

    /**
     * Must run after the view exists, because it reads viewLifecycleOwner. Results are delivered
     * only while that lifecycle is started.
     */
    fun initData() {
        parentFragmentManager.setFragmentResultListener(
            REQUEST_KEY_ON_GET_COMMUNITY_INDEX,
            viewLifecycleOwner, ::onCommunityIndexResult
        )
        parentFragmentManager.setFragmentResultListener(
            REQUEST_KEY_ON_GET_COMMUNITY_GROUP,
            viewLifecycleOwner, ::onCommunityGroupResult
        )
    }

    fun initView() {
        binding.rvCommunityIndex.setOnTouchListener(touchListener)
        binding.rvCommunityGroup.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.rvCommunityGroup.layoutManager as LinearLayoutManager
                ((binding.rvCommunityGroup.adapter) as? CommunityGroupAdapter)?.also { adapter ->
                    val pos = layoutManager.findFirstVisibleItemPosition()
                    // getOrNull also covers NO_POSITION (-1) when nothing is visible. Title and
                    // community rows both carry an index. Other types leave the highlight as it
                    // is.
                    when (val data = adapter.items.getOrNull(pos)) {
                        is SearchCommunityGroupTitleBean -> data.index
                        is SearchCommunityBean -> data.index
                        else -> null
                    }?.also { highlightIndex(it) }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCommunityWithIndexBinding.inflate(inflater)
        // The ViewModel is scoped to this fragment instance.
        viewModel = ViewModelProvider(this)[CommunityWithIndexVm::class.java]
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener so the destroyed view no longer holds onto this fragment's binding
        // callback.
        binding.rvCommunityIndex.setOnTouchListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * This override and the three after it forward visibility and lifecycle changes to the
     * GrowingIO agent after the default handling.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)

    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)

    }

    override fun onResume() {
        super.onResume()
        VdsAgent.onFragmentResume(this)

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)

    }
}
