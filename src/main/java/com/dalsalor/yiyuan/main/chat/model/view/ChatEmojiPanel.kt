/*
 * Drives the emoji area of the chat room screen. It builds a list of pages, with a system tab
 * first and a collection tab when enabled, and shows them in a ViewPager. It also wires the tab
 * buttons, the sliding highlight and the icon button that changes by page. initPanel must run
 * first because it creates the adapter over the fragments list, which bindPagerBean later clears
 * and refills. Emoji taps from the system page reach onEmojiDetailClick and go to onEmojiClick,
 * and tab events are reported with the room id and name.
 */
package com.dalsalor.yiyuan.main.chat.model.view

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.chart.emoji.ControlEmojiPagerBean
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding
import com.dalsalor.yiyuan.databinding.NimChartEmojiBinding
import com.dalsalor.yiyuan.main.chat.activity.EmojiImgManagerActivity
import com.dalsalor.yiyuan.main.chat.activity.NetworkEmojiActivity
import com.dalsalor.yiyuan.main.chat.fragment.CollectionEmojiFragment
import com.dalsalor.yiyuan.main.chat.fragment.SysEmojiFragment
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.manager.NimManager
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import app.shared.core.ui.chat.message.EmojiDetailCallback
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.EventReporter

class ChatEmojiPanel(
    private val chatFragment: Fragment,
    private var mViewModel: ChartRoomViewModel,
    private var pageBinding: ActNimChartRoomV2Binding,
    private var emojiSource: Int,
    private val onEmojiClick: (OnLineEmojiDetailBean) -> Unit,
    private val onDeleteClick: () -> Unit
) : EmojiDetailCallback {
    
    private val fragments = mutableListOf<BTBaseFragment>()
    /**
     * Room id and name are read once when the panel is built, so events keep the room that was
     * current then.
     */
    private val eventCategory = NimManager.getInstance().roomId
    private val eventName = NimManager.getInstance().roomName
    
    // 表情面板中的各个View
    private val emojiContainer get() = nimChartEmojiBinding.emojiContainer
    private val collectionTab get() = nimChartEmojiBinding.collectionTab
    private val pageIndicator get() = nimChartEmojiBinding.pageIndicator
    private val indicatorBackground get() = nimChartEmojiBinding.backgroundView
    private val emojiPagerView get() = nimChartEmojiBinding.emojiPager
    private val firstTabIcon get() = nimChartEmojiBinding.firstTabIcon
    private val deleteButtonLayout get() = nimChartEmojiBinding.deleteButtonLayout
    private val sendLayout get() = nimChartEmojiBinding.sendLayout
    private val sendDivider get() = nimChartEmojiBinding.sendDivider
    // 延迟加载绑定实例
    private val nimChartEmojiBinding: NimChartEmojiBinding by lazy {
        // 从pageBinding获取已加载的子布局绑定，避免重复加载
        val rootView = pageBinding.root
        val emojiPanel = rootView.findViewById<View>(R.id.layout_emoji_panel)
        DataBindingUtil.getBinding<NimChartEmojiBinding>(emojiPanel) ?: NimChartEmojiBinding.bind(emojiPanel)
    }
    
    /**
     * Moves the highlight behind the tabs; the cast requires the background view to sit inside a
     * RelativeLayout.
     */
    private fun setIndicatorMarginStart(marginStart: Int) {
        val params = indicatorBackground.layoutParams as RelativeLayout.LayoutParams
        params.marginStart = marginStart
        indicatorBackground.layoutParams = params
    }
    
    private fun reportTabExposure(position: Int) {
        when {
            isSysEmojiTab(position) -> EventReporter.reportEmojiIconClick(eventCategory, eventName)
            isCollectionTab(position) -> EventReporter.reportMyEmoticonsClick(eventCategory, eventName)
        }
    }
    
    /**
     * Rebuilds the page list in place and notifies the adapter that setupViewPager built over this
     * same list. The flags only hide views and never make them visible again.
     */
    fun bindPagerBean(pagerBean: ControlEmojiPagerBean) {
        fragments.clear()
        addFragments(pagerBean)
        
        emojiPagerView.adapter?.notifyDataSetChanged()
        
        if (!pagerBean.showNetworkEmoji) {
            deleteButtonLayout.visibility = View.GONE
            mViewModel.networkEmojiVisible.set(false)
        }
        
        if (!pagerBean.showCollectEmoji) {
            collectionTab.visibility = View.GONE
        }
        // Selects the last system page found; addFragments puts it only at index 0, so this lands
        // on the first page.
        for (index in fragments.indices){
            if (isSysEmojiTab(index)) {
                emojiPagerView.currentItem = index
            }
        }
    }
    
    private fun setupViewPager() {
        val fragmentAdapter = FragmentAdapter(chatFragment.childFragmentManager, fragments)
        emojiPagerView.adapter = fragmentAdapter
        
        emojiPagerView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The margin is measured from the first tab: with an offset of 0.5 and dpToPx(64)
                // giving 128, the highlight sits 64 px in. A zero offset leaves the margin as it
                // was.
                val scrollAmount = DimenUtils.dpToPx(64, chatFragment.requireContext()) * positionOffset
                
                if (positionOffset > 0) {
                    setIndicatorMarginStart(scrollAmount.toInt())
                }
            }
            
            override fun onPageSelected(position: Int) {
                showTab(position, false)
            }
            
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        
        // Starts on the first page with the highlight at its left edge.
        if (fragments.size > 0) {
            emojiPagerView.currentItem = 0
            setIndicatorMarginStart(0)
        }
        
        Glide.with(chatFragment)
            .load(R.drawable.delete_emoji_icon)
            .into(firstTabIcon)
            
        // 给表情面板的DataBinding设置viewModel
        nimChartEmojiBinding.viewModel = mViewModel
    }
    
    /**
     * The delete button's listener passes isNetwork = true, so showTab opens the network emoji
     * screen and ignores the index.
     */
    private fun setupClickListeners() {
        deleteButtonLayout.setOnClickListener {
            showTab(0, true)
        }
        
        emojiContainer.setOnClickListener {
            for (index in fragments.indices){
                if (isSysEmojiTab(index)) {
                    emojiPagerView.currentItem = index
                }
            }
        }
        
        collectionTab.setOnClickListener {
            for (index in fragments.indices){
                if (isCollectionTab(index)) {
                    emojiPagerView.currentItem = index
                }
            }
        }
        
        // The same button opens emoji management on the collection page and deletes input on any
        // other page, matching the icon that showTab loads.
        pageIndicator.setOnClickListener {
            if (isCollectionTab(emojiPagerView.currentItem)) {
                EmojiImgManagerActivity.start(chatFragment.requireContext())
                EventReporter.reportEmoticonManageIconClick(eventCategory, eventName)
            } else {
                onDeleteClick()
            }
        }
        
        // Setting a listener makes the view clickable, so taps on the send area are consumed here
        // and do nothing.
        sendLayout.setOnClickListener { }
    }
    
    /**
     * Out-of-range positions count as no match; positions from the pager are never negative.
     */
    private fun isSysEmojiTab(position: Int): Boolean {
        return if (position < fragments.size) {
            fragments[position] is SysEmojiFragment
        } else false
    }
    
    private fun isCollectionTab(position: Int): Boolean {
        return if (position < fragments.size) {
            fragments[position] is CollectionEmojiFragment
        } else false
    }
    
    /**
     * Works in two modes. In network mode it opens the network emoji screen, reports the current
     * visibility flag, hides the divider and clears the flag. Otherwise it swaps the first tab
     * icon for the page and reports exposure. requireActivity throws when the fragment is
     * detached; that and any other exception are printed and swallowed.
     */
    private fun showTab(index: Int, isNetwork: Boolean) {
        try {
            if (isNetwork) {
                NetworkEmojiActivity.start(chatFragment.requireActivity())
                // The observable flag may hold null, in which case no event is sent.
                mViewModel.networkEmojiVisible.get()?.let {
                    EventReporter.reportNetworkPicClick(eventCategory, eventName, it)
                }
                
                sendDivider.visibility = View.GONE
                mViewModel.networkEmojiVisible.set(false)
                return
            }
            
            if (isCollectionTab(index)) {
                Glide.with(chatFragment)
                    .load(R.drawable.manager_emoji_icon)
                    .into(firstTabIcon)
            } else if (isSysEmojiTab(index)) {
                Glide.with(chatFragment)
                    .load(R.drawable.delete_emoji_icon)
                    .into(firstTabIcon)
            }
            reportTabExposure(index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Appends without clearing, so callers must start from an empty list. The system page always
     * comes first and sends its emoji taps back to this panel; the collection page is built with
     * emojiSource.
     */
    private fun addFragments(bean: ControlEmojiPagerBean) {
        fragments.add(SysEmojiFragment().apply {
            setEmojiClickListener(this@ChatEmojiPanel)
        })
        
        if (bean.showCollectEmoji) {
            fragments.add(CollectionEmojiFragment.newInstance(emojiSource))
        }
    }
    
    fun initPanel() {
        addFragments(ControlEmojiPagerBean())
        setupViewPager()
        setupClickListeners()
    }
    
    /**
     * Forwards the emoji chosen on the system page to the lambda given at construction.
     */
    override fun onEmojiDetailClick(bean: OnLineEmojiDetailBean) {
        onEmojiClick(bean)
    }
}
