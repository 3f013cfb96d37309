/*
 * Shows one game's gift packs in a list grouped by gift type, with a row of tabs that jumps to
 * each group and follows the list as it scrolls. Each load from GiftViewModel reaches
 * onGiftListLoaded, which sorts the gifts with sortGiftsByType; that sort also rebuilds tabList,
 * and setupTabs turns tabList into tabs. Claiming a gift goes through onReceiveGift, either to the
 * view model or to checkDownloadStatus, and onGetGiftResult then opens a copy dialog or a launch
 * dialog and reloads the list. The flags tabClickPending and tabSelectLocked stop the tab handler
 * and the scroll listener from driving each other in a loop.
 */
package com.dalsalor.yiyuan.main.gift.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.view.EmptyView
import com.norteria.yiyuan.R
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.gift.GetGiftBean
import com.dalsalor.yiyuan.bean.gift.GiftBean
import com.dalsalor.yiyuan.bean.gift.GiftEntity
import com.dalsalor.yiyuan.bean.tab.TabBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.FragmentGiftListBinding
import com.dalsalor.yiyuan.dialog.GiftCopyDialog
import com.dalsalor.yiyuan.dialog.RechargeGiftDialog
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.gift.adapter.GiftListAdapter
import com.dalsalor.yiyuan.main.gift.viewmodel.GiftViewModel
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.base.module.download.handler.LaunchHandler
import core.shared.app.feature.gift.listener.GiftItemListener
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.EventReporter

class GiftListFragment : BTBaseFragment(){

    companion object{
        fun newInstance(): GiftListFragment {
            return GiftListFragment()
        }
    }

    private lateinit var binding: FragmentGiftListBinding

    /**
     * Read lazily from the host activity's intent, once, after the fragment is attached; a missing
     * extra gives -1, and that value still goes to loadGiftList and findTaskById.
     */
    private val gameId by lazy {
        requireActivity().intent.getIntExtra("game_id", -1)
    }
    private val gameName by lazy {
        requireActivity().intent.getStringExtra("game_name") ?: ""
    }
    private lateinit var giftAdapter: GiftListAdapter
    /**
     * Filled in place by onGiftListLoaded, which clears and refills it before
     * notifyDataSetChanged; giftAdapter is built on this same list.
     */
    private val gifts = ArrayList<GiftEntity>()
    /**
     * One TabBean per gift-type group, holding the group's name and the list index of its first
     * gift; sortGiftsByType rebuilds it on every call.
     */
    private val tabList = ArrayList<TabBean>()

    //标识符，标识tab的选中是否由列表滚动同步触发
    private var tabClickPending = false
    //标识符，标识列表是否正在因tab选中而滚动，期间不随滚动同步tab
    private var tabSelectLocked = false

    /**
     * Set from indexOf, so it is -1 when the tapped item is no longer in gifts.
     */
    private var selectedPosition = -1

    /**
     * Stays true until a load with code 0 and a non-null dataList; while true, initData loads, and
     * afterwards a rebuilt view only rebuilds tabs from the lists the fragment still holds.
     */
    private var firstLoad = true

    private var rechargeDialog: RechargeGiftDialog? = null

    private val viewModel by viewModels<GiftViewModel>()


    @Subscriber(mode=ThreadMode.MAIN, tag = "login_result_data")
    private fun loginSuccess(data:UserData){
        // The login payload is not read; the whole list is fetched again for gameId.
        viewModel.loadGiftList(gameId)
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "RECEIVER_GIFT")
    private fun receiverGift(gameName: String){
        // The gameName parameter hides the property and is not used; any RECEIVER_GIFT event
        // reloads the list.
        viewModel.loadGiftList(gameId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to the fragment, not to a view: a rebuilt view keeps them, and no answer is handled twice.
        viewModel.data.observe(this, createGiftObserver())
        viewModel.getGiftLiveData.observe(this, createGetGiftObserver())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is made on each onCreateView; initView must run before initData, because
        // initData may call setupTabs, which needs the tab layout and the adapter in place.
        binding = FragmentGiftListBinding.inflate(LayoutInflater.from(requireContext()), container, false)

        initView()
        initData()

        return binding.root
    }

    private fun initView() {
        binding.hasContent = true
        binding.titleLayout.setRightTextColor(ContextCompat.getColor(requireContext(), R.color.appColor))
        binding.titleLayout.setRightButton(0, "领取记录")
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() {
                requireActivity().finish()
            }

            override fun onClickRight1() {
                MyGiftListActivity.launch(requireActivity())
            }

            override fun onClickRight2() {

            }
        })
        binding.recyclerView.layoutManager = ScrollLinearLayoutManager(requireContext())
        giftAdapter = GiftListAdapter(gifts)
        val emptyView = EmptyView(requireContext())
        emptyView.setMessage(getString(R.string.string_no_gift))
        giftAdapter.setEmptyView(emptyView)
        giftAdapter.setOnGiftItemListener(object : GiftItemListener{
            override fun onGiftSelected(item: GiftEntity) {
                EventReporter.reportGiftMoreClick(gameName, gameId, item.id)
                val bundle = Bundle()
                bundle.putInt("gift_id", item.id)
                // The detail page replaces whatever is in R.id.fragment and is put on the back
                // stack, so Back returns to this list; commitAllowingStateLoss does not throw when
                // state is already saved.
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.right_in,
                        R.anim.left_out,
                        R.anim.left_in,
                        R.anim.right_out
                    )
                    .replace(R.id.fragment, GiftDetailFragment.newInstance(item.id))
                    .addToBackStack("GiftDetail")
                    .commitAllowingStateLoss()
            }

            override fun onReceiveGift(item: GiftEntity) {
                //是否登录
                if (!LoginHelper.requireLogin(requireContext())) return
                // Runs only after the login check above passes.
                selectedPosition = gifts.indexOf(item)
                // Type 0 gifts are claimed at once; other types go to checkDownloadStatus without
                // calling receiveGift here.
                if (item.type == 0){
                    viewModel.receiveGift(gameName, gameId,false,item.id)
                }else{
                    checkDownloadStatus()
                }

            }
        })
        binding.recyclerView.adapter = giftAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState){
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        //用户手动滑动RecyclerView，解锁代码触发的tab监听
                        tabSelectLocked = false
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs for every scroll step, both user drags and code smooth scrolls;
                // syncTabWithScroll does nothing while tabSelectLocked is set.
                syncTabWithScroll(recyclerView)
            }
        })
        //设置下拉刷新器的背景颜色
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.refreshLayout.setColorSchemeResources(R.color.appColor)
        //设置下拉刷新头的初始位置
        binding.refreshLayout.setProgressViewOffset(false, 0, DimenUtils.dpToPx(24, requireContext()))
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadGiftList(gameId)
        }

    }

    private fun syncTabWithScroll(recyclerView: RecyclerView) {
        if (gifts.size > 0 && !tabSelectLocked && recyclerView.layoutManager != null) {
            // The cast holds because the layout manager set in initView is a
            // ScrollLinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            var pos = 0
            // With tabPositions ascending, pos ends as the largest nonzero start that is at or
            // above the first visible row. For starts [0, 3, 7]: first visible 5 gives pos 3 and
            // tab index 1; first visible 2 leaves pos 0 and gives index 0.
            for (i in giftAdapter.tabPositions){
                if (firstPosition >= i && i != 0){
                    pos = i
                }
            }
            //当前列表第一个可见item，判断对应了哪一个tab?
            val index = giftAdapter.tabPositions.indexOf(pos)
            val tabView =
                binding.tabLayout.getTabAt(index)?.tabView
            if (tabView != null && !tabView.isSelected) {
                // Set before performClick so onTabSelected sees it and skips its own scroll;
                // without it, selecting the tab would pull the list back to the group's start
                // mid-drag.
                tabClickPending = true
                tabView.performClick()
            }
        }
    }

    private fun initData(){
        if (firstLoad){
            viewModel.loadGiftList(gameId)
        }else{
            setupTabs()
        }
    }

    private fun onGiftListLoaded(it: GiftBean) {
        // The refresh spinner stops for every result code, including errors.
        binding.refreshLayout.isRefreshing = false
        when (it.code){
            0 -> {
                // A null dataList leaves gifts, tabs and firstLoad unchanged.
                val dataList = it.dataList ?: return
                gifts.clear()
                // Cleared along with gifts so the adapter's group starts never refer to the old
                // list.
                giftAdapter.tabPositions.clear()
                gifts.addAll(sortGiftsByType(dataList))
                //更新列表数据
                binding.hasContent = gifts.isNotEmpty()
                giftAdapter.notifyDataSetChanged()
                // Tabs are built only on the first successful load; later reloads refresh gifts
                // and tabList but keep the tabs first shown.
                if (firstLoad){
                    setupTabs()
                    firstLoad = false
                }
            }
            -1 -> showToast_(getString(R.string.string_system_error))
            else -> showToast_(it.message)
        }
    }

    private fun setupTabs(){
        // Tabs are removed and added again from tabList, so the tab at index n stands for
        // tabList[n].
        binding.tabLayout.clearTabs()
        for (it in tabList){
            binding.tabLayout.addTab(binding.tabLayout.tabFactory.createTab(it.typeString))
        }

        // Posted so margins are set after the new tab views exist in the layout.
        binding.tabLayout.post {
            adjustTabLayoutMargins()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.tabView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_select)
                tab?.let {
                    // A selection made by syncTabWithScroll only clears the flag; only a selection
                    // not flagged by the sync scrolls the list.
                    if (tabClickPending) {
                        tabClickPending = false
                    } else {
                        // Locks the sync while the smooth scroll passes earlier groups, so those
                        // rows cannot select other tabs on the way.
                        tabSelectLocked = true
                        // The bounds check skips scrolling for a tab that has no matching tabList
                        // entry.
                        if (it.position < tabList.size) binding.recyclerView.smoothScrollToPosition(tabList[it.position].position)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.tabView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_unselect)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun adjustTabLayoutMargins() {
        // The posted block can run after the fragment has left its host, and requireContext would
        // then throw.
        if (context == null) {
            return
        }
        // 获取第一个Tab的LayoutParams
        if (binding.tabLayout.getTabAt(0)?.tabView?.layoutParams != null) {
            var layoutParams =
                binding.tabLayout.getTabAt(0)?.tabView?.layoutParams as LinearLayout.LayoutParams
            // 设置第一个Tab的左右外边距
            layoutParams.leftMargin = DimenUtils.dpToPx(17, requireContext())
            layoutParams.rightMargin = 0
            binding.tabLayout.getTabAt(0)?.tabView?.let {
                // The first tab gets the selected background and the others the unselected one,
                // matching the view before any selection event fires.
                it.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_select)
                it.layoutParams = layoutParams
            }

            // 循环设置其他Tab的LayoutParams
            for (i in 1 until binding.tabLayout.tabCount) {
                binding.tabLayout.getTabAt(i)!!.tabView.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rank_unselect)
                if (binding.tabLayout.getTabAt(i)?.tabView?.layoutParams != null) {
                    layoutParams =
                        binding.tabLayout.getTabAt(i)?.tabView?.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = DimenUtils.dpToPx(10, requireContext())
                    layoutParams.rightMargin = 0
                    if (i == binding.tabLayout.tabCount - 1) {
                        layoutParams.rightMargin = DimenUtils.dpToPx(17, requireContext())
                    }
                    binding.tabLayout.getTabAt(i)!!.tabView.layoutParams = layoutParams
                }
            }

            // 刷新布局，确保样式更新生效
            binding.tabLayout.postInvalidate()
        }
    }

    inner class ScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context){
        /**
         * Routes every smooth scroll, including smoothScrollToPosition from a tab tap, through
         * TopLinearSmoothScroller.
         */
        override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
            recyclerView?.let {
                val scroller = TopLinearSmoothScroller(it.context)
                scroller.targetPosition = position
                startSmoothScroll(scroller)
            }
        }
    }

    //作为方便定位，头部的偏移问题
    inner class TopLinearSmoothScroller(context: Context) : LinearSmoothScroller(context){
        override fun getVerticalSnapPreference(): Int {
            // Aligns the target row's top with the list's top instead of the nearest edge, so a
            // tab jump puts the group's first gift first, and syncTabWithScroll then reads that
            // same group.
            return SNAP_TO_START
        }
    }

    private fun createGiftObserver(): Observer<GiftBean>{
        return Observer {
            onGiftListLoaded(it)
        }
    }

    private fun createGetGiftObserver(): Observer<GetGiftBean>{
        return Observer {
            onGetGiftResult(it)
        }
    }

    private fun onGetGiftResult(it: GetGiftBean) {
        when (it.code){
            //领取成功
            0 -> {
                // Only a successful claim is handled here; type 0 shows the returned code in a
                // copy dialog, while other types go to the launch check.
                if (it.getGiftVo.type == 0){  //激活码礼包类型
                    GiftCopyDialog(requireContext(), it.getGiftVo.code) { view ->
                        onCopyClick(it, view)
                    }.show()
                }else{
                    checkDownloadStatus()
                }
                // The list is reloaded after every successful claim, whatever the gift type.
                viewModel.loadGiftList(gameId)
            }
            -1 -> showToast_(getString(R.string.string_system_error))
            else -> showToast_(it.message)
        }
    }

    private fun onCopyClick(bean: GetGiftBean, view: View?){
        // The clicked view is not used; only the claimed gift's id is reported.
        EventReporter.reportGiftCopyClick(gameName, gameId, bean.getGiftVo.id)
    }

    private fun checkDownloadStatus() {
        //查看游戏是否已下载
        val download = DownloadManager2.getInstance(requireContext()).findTaskById(gameId)
        // Goes on only when a download task exists for gameId and its status equals 3; in every
        // other case the user gets the hint toast and no dialog.
        if (null == download || download.status != 3) {
            showToast_(getString(R.string.string_open_game_hint))
            return
        }
        // Kept in a field so both listener callbacks can dismiss the dialog they belong to;
        // confirming hands the found download task to LaunchHandler.
        rechargeDialog = RechargeGiftDialog(requireContext(), object : RechargeGiftDialog.Listener{
            override fun onConfirm() {
                LaunchHandler(requireContext()).handle(download)
                rechargeDialog?.dismiss()
            }

            override fun cancel() {
                rechargeDialog?.dismiss()
            }
        })
        rechargeDialog?.show()
    }

    //将返回过来的数据按照礼包类型从小到大排序
    private fun sortGiftsByType(list: List<GiftEntity>): List<GiftEntity>{
        // Cleared here so tabList always matches the list this call returns.
        tabList.clear()
        // sortedWith is stable, so gifts of the same type keep the order the server sent.
        val sortedList = list.sortedWith { o1, o2 -> compareValues(o1.giftType, o2.giftType) }
        for(i in sortedList.indices){
            // Types 1, 2 and 3 get their own names; every other value, including 0, shares one
            // name.
            sortedList[i].giftTypeString = when (sortedList[i].giftType){
                1 -> "单日礼包"
                2 -> "限时礼包"
                3 -> "长期礼包"
                else -> "普通礼包"
            }
            // For types [1, 1, 3], item 0 starts a group and adds tab (1, index 0), item 1 is not
            // a group start and sets item 0's showDivider, and item 2 starts a group, clears item
            // 1's showDivider and adds tab (3, index 2).
            if (i > 0){
                sortedList[i].isShowTop = sortedList[i].giftType != sortedList[i - 1].giftType
                sortedList[i - 1].showDivider = sortedList[i - 1].giftType == sortedList[i].giftType
                if (sortedList[i].isShowTop) tabList.add(TabBean(sortedList[i].giftTypeString, i))
            }else{
                sortedList[i].isShowTop = true
                tabList.add(TabBean(sortedList[i].giftTypeString, i))
            }
        }
        return sortedList
    }
}
