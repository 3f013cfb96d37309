/*
 * Shows the user's reserved games in a paged list with pull-to-refresh and load-more, and lets the
 * user cancel a reservation. Setup happens in lazyLoad rather than onCreateView: it builds the
 * adapter over the shared items list, wires refresh and load-more to the view model, and observes
 * the page and reserve-result streams. Each page is appended to items, and page 1 first clears the
 * old rows. A load error resets the adapter's load state and the spinner. A cancel goes through a
 * confirm dialog, and a successful result posts an event-bus message and reloads from page 1.
 */
package com.dalsalor.yiyuan.main.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult
import com.dalsalor.yiyuan.databinding.FragmentMyReserveGamesBinding
import com.dalsalor.yiyuan.dialog.CancelReserveDialog
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.main.user.adapter.MyReserveGamesAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MyReserveGamesHolder
import com.dalsalor.yiyuan.main.user.viewmodel.MyReserveGamesViewModel
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.qtech.visibility.ErrorCallback
import app.common.base.recycler.load.listener.LoadMoreListener
import org.simple.eventbus.EventBus

class MyReserveGamesFragment : BTBaseFragment() {

    companion object {

        fun newInstance() = MyReserveGamesFragment()

    }

    private val viewModel by viewModels<MyReserveGamesViewModel>()
    lateinit var mBinding: FragmentMyReserveGamesBinding
    lateinit var adapter: MyReserveGamesAdapter
    /**
     * The adapter holds this same list, so it must be changed in place and each change followed by
     * the matching notify call.
     */
    var items: MutableList<Any> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMyReserveGamesBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Uses mBinding, so it must run after onCreateView. refresh is started before observe, but
     * observing LiveData still delivers its latest value, so the first page is not lost.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        adapter = MyReserveGamesAdapter(requireActivity(), items, createItemListener())
        mBinding.loadRecyclerView.adapter = adapter
        mBinding.loadRecyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.swipeContent.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireActivity(), R.color.white))
        mBinding.swipeContent.setColorSchemeResources(R.color.appColor)
        mBinding.swipeContent.setOnRefreshListener {
            refreshData()
        }
        adapter.setLoadMoreListener(createLoadMoreListener())
        viewModel.refresh(createLoadCallback())
        viewModel.gameList.observe(viewLifecycleOwner, createPageObserver())
        viewModel.reserveResult.observe(viewLifecycleOwner, createReserveObserver())
        EventReporter.reportMyGameReserveView()
    }

    private fun createReserveObserver() = Observer<ReserveRusult> {
        onReserveCancelled(it)
    }

    private fun onReserveCancelled(it: ReserveRusult) {
        // Only code 0 counts as success. Any other code shows the server's message, and no reload
        // follows.
        if (it.code == 0) {
            showToast_("取消预约成功")
            EventBus.getDefault().post("", "refresh_web_fragment")
            viewModel.refresh(createLoadCallback())
        } else
            showToast_(it.message)
    }

    private fun createPageObserver() = Observer<PageData<MyReserveGamesResult>> {
        onPageLoaded(it)
    }

    private fun onPageLoaded(data: PageData<MyReserveGamesResult>) {
        val count = items.size
        // For example, with 10 rows shown, a refresh returning page 1 with 5 results clears the
        // list, then inserts at 0..4. A page 2 with 5 results instead inserts at 10..14.
        if (count > 0 && data.pageNo == 1) {
            items.clear()
            adapter.notifyDataSetChanged()
        }

        val startPos = items.size
        val size = data.result.size
        items.addAll(data.result)
        adapter.notifyItemRangeInserted(startPos, size)

        val totalPages = data.totalPages
        val pageNo = data.pageNo
        // The flag is true once pageNo reaches totalPages, e.g. page 3 of 3, and false before
        // that.
        adapter.setLoadFailed(pageNo >= totalPages)
        mBinding.swipeContent.isRefreshing = false
    }

    fun createLoadCallback(): ErrorCallback<String> {
        return ErrorCallback<String> {
            onLoadFailed(it)
        }
    }

    /**
     * The message may be null and is passed on unchanged.
     */
    private fun onLoadFailed(it: String?) {
        adapter.refreshLoadState()
        mBinding.swipeContent.isRefreshing = false
        showErrorMsg(it)
    }

    private fun refreshData() {
        viewModel.refresh(createLoadCallback())
    }

    fun createLoadMoreListener(): LoadMoreListener {
        return object : LoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadNextPage(createLoadCallback())
            }
        }
    }

    /**
     * The dialog opens only while the fragment is attached to an activity; otherwise the tap does
     * nothing.
     */
    fun createItemListener() = object: MyReserveGamesHolder.ReserveActionListener {
        override fun onReserveAction(position: Int, gameName: String) {
            activity?.let { activity ->
                CancelReserveDialog(activity, CancelReserveListener(gameName, this@MyReserveGamesFragment, position), "是否取消预约?").show()
            }
        }
    }

    /**
     * Being nested in the fragment, it can reach the fragment's private viewModel through the
     * stored reference.
     */
    class CancelReserveListener(private val gameName: String, private val fragment: MyReserveGamesFragment, private val position: Int) : OKDialog.OkCallback {
        override fun onConfirm() {
            EventReporter.reportCancelReservationClick(gameName, true)
            // The holder passes the game's id as position; it is sent as a string.
            fragment.viewModel.reserveGame(position.toString(), fragment.createLoadCallback())
        }

        /**
         * Declining only reports the click with false; no request is sent.
         */
        override fun onCancel() {
            EventReporter.reportCancelReservationClick(gameName, false)
        }

    }

}
