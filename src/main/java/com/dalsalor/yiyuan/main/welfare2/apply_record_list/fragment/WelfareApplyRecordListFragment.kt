/*
 * Shows one tab of welfare application records as a paged list, with pull-to-refresh and a
 * full-page loading view. Paging data from this fragment's own view model is fed to the adapter.
 * Tapping reapply on an item first goes to the view model for a check, and the event it emits
 * opens the apply screen. A view model shared with the host activity carries tab ids: a matching
 * id reloads this tab, and a manual refresh reports this tab's id back.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_list.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.bean.welfare2.apply_record_list.WelfareApplyRecordListBean
import com.dalsalor.yiyuan.custom.decoration.LinearItemDecoration
import com.dalsalor.yiyuan.custom.paging.state.PageLoadingState
import com.dalsalor.yiyuan.custom.paging.state.PagingStateManager
import com.dalsalor.yiyuan.databinding.FragmentWelfareApplyRecordListBinding
import com.dalsalor.yiyuan.main.welfare2.apply.WelfareApplyActivity
import com.dalsalor.yiyuan.main.welfare2.apply_record_list.WelfareRecordListViewModel
import com.dalsalor.yiyuan.main.welfare2.apply_record_list.adapter.WelfareApplyRecordListAdapter
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.extension.DimensionConverter
import com.dalsalor.yiyuan.utils.extension.collectAtStarted
import app.core.common.util.ext.withLoadStateFooter
import com.growingio.android.sdk.instrumentation.Instrumented
import com.norteria.yiyuan.R

import loading.PageLoadingView

@Instrumented
class WelfareApplyRecordListFragment : Fragment(){

    /**
     * Inflated once and kept for the fragment's life, so onCreateView hands back the same root
     * view each time.
     */
    private val binding by lazy {
        FragmentWelfareApplyRecordListBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment, so each tab instance keeps its own paging data and reapply events.
     */
    private val viewModel by viewModels<WelfareApplyRecordListFragmentViewModel>()
    // 与列表页共享同一份ViewModel
    private val recordListViewModel by activityViewModels<WelfareRecordListViewModel>()

    private val listAdapter by lazy {
        // An item's reapply click only asks the view model to check; the apply screen opens later,
        // from reapplyEventFlow.
        WelfareApplyRecordListAdapter{ onClickReapply(it) }
    }

    /**
     * 重新申请
     */
    private fun onApply(bean:WelfareApplyRecordListBean){
        val context = requireContext()
        // When not logged in, the event is dropped with no feedback.
        if(AppUtils.isLogin(context)){
            WelfareApplyActivity.jump(context,bean.welfareId,bean.account)
        }
    }

    /**
     * 重新申请
     */
    private fun onClickReapply(bean:WelfareApplyRecordListBean){
        viewModel.checkReapplyAble(bean)
    }

    private fun initData(){
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewModel.pagingData.collectAtStarted(viewLifecycleOwner){
            listAdapter.submitData(lifecycle,it)
        }

        viewModel.reapplyEventFlow.collectAtStarted(viewLifecycleOwner){
            onApply(it)
        }

        // Only the tab whose id matches reloads; for example, an emitted 2 refreshes only the
        // fragment whose tabId is 2.
        recordListViewModel.redPointFlow.collectAtStarted(viewLifecycleOwner){ redTabId ->
            if(redTabId == viewModel.tabId){
                listAdapter.refresh()
            }
        }
    }

    private fun initView(){
        binding.orderRv.apply {
            // The wrapped adapter adds a footer that shows the append load state.
            adapter = listAdapter.withLoadStateFooter()
            layoutManager = LinearLayoutManager(context)
            // The same 8dp pixel value is passed as both spacing arguments.
            val itemSpacing = DimensionConverter.dpToPx(8)
            addItemDecoration(LinearItemDecoration(itemSpacing,itemSpacing))
        }

        binding.refreshLayout.apply {
            setProgressBackgroundColorSchemeColor(Color.WHITE)
            setColorSchemeResources(R.color.appColor)
            setOnRefreshListener {
                listAdapter.refresh()
                // A pull-to-refresh also tells the shared view model which tab was refreshed.
                recordListViewModel.updateTabRedPoint(viewModel.tabId)
            }
        }

        initPagingState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
    }

    private fun initPagingState(){
        // Bridges the binding's loading view to the PageLoadingView interface that
        // PagingStateManager expects.
        val pageLoadingView = object : PageLoadingView {
            override val currentState: PageLoadingState
                get() = binding.viewLoading.currentState

            override fun setRetryAction(action: () -> Unit) {
                binding.viewLoading.retryAction = action
            }

            override fun setState(state: PageLoadingState) {
                // The container hides only for GONE; every other state shows it.
                binding.loadingContainer.isVisible = state != PageLoadingState.GONE
                binding.viewLoading.setState(state)
            }
        }

        // The manager reacts to the adapter's load states by driving the list, the loading view
        // and the refresh indicator.
        PagingStateManager(binding.orderRv, pageLoadingView, binding.refreshLayout)
            .attachAdapter(listAdapter)
    }

    companion object{
        fun newInstance(tabId :Int):WelfareApplyRecordListFragment{
            return WelfareApplyRecordListFragment().apply {
                val bundle = Bundle()
                // The tab id is stored as a Serializable under the "tabId" key.
                bundle.putSerializable("tabId",tabId)
                arguments = bundle
            }
        }
    }
}
