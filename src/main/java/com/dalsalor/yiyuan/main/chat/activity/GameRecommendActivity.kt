/*
 * Shows recommended games and hot activities in a popup-style activity, as ViewPager pages with a
 * horizontal strip of tab names kept in step with them. onCreate inflates the binding, builds the
 * tab strip, then observes ClassifyVM.classifyData. Each successful emission rebuilds the page and
 * title lists, resizes the root panel, attaches the pager adapter and picks the first tab. Tapping
 * a tab moves the pager, and a pager selection highlights the tab and reports analytics. The
 * activity is registered on EventBus from onStart to onDestroy, so other code can close it or
 * record a download through tagged events.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.os.Bundle
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.norteria.yiyuan.R
import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.bean.classifyGame.ActivesTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyNameClickListener
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyVM
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.databinding.DialogGameRecommendBinding
import com.dalsalor.yiyuan.main.chat.adapter.TipsNameAdapter
import com.dalsalor.yiyuan.main.chat.fragment.ClassifyGameFragment
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.manager.NimManager
import com.growingio.android.sdk.autoburry.VdsAgent
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

class GameRecommendActivity : BTBaseActivity() {

    /**
     * Inflated once, on first access; onCreate's setContentView uses it first, so every later view
     * lookup works on the same view tree.
     */
    @get:JvmName("bindingValue")

    private val binding: DialogGameRecommendBinding by lazy { DialogGameRecommendBinding.inflate(layoutInflater) }
    /**
     * Null until initTipsRecycler runs in onCreate; callers use ?. so pager events that arrive
     * before then are skipped.
     */
    var tipsAdapter: TipsNameAdapter? = null
    /**
     * The same list object is handed to FragmentAdapter, and index i here matches title i in
     * recommendTitleList because one loop fills both.
     */
    @get:JvmName("fragmentListValue")
    private val fragmentList by lazy { ArrayList<BTBaseFragment>() }
    @get:JvmName("recommendTitleListValue")
    private val recommendTitleList by lazy { ArrayList<ClassifyNameBean>() }
    /**
     * Set from the SOURCE_FORM_GUIDE extra in onCreate, and false when the extra is absent.
     */
    var fromGuide = false

    private fun getRecommendTitleList(): ArrayList<ClassifyNameBean> {
        return recommendTitleList
    }
    private fun getBinding(): DialogGameRecommendBinding {
        return binding
    }
    private fun getFragmentList(): ArrayList<BTBaseFragment> {
        return fragmentList
    }


    /**
     * Delivered on the main thread for events posted with this tag while registered; a false
     * payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "destroy_game_recommend_activity")
    private fun eventBusDestroyActivity(destroy: Boolean) {
        if (destroy) {
            try {
                closeActivity()
            } catch (e: java.lang.Exception) {
                AppLogUtil.logError("GramRecommendActivity","e=$e")
            }
        }
    }

    /**
     * 防止空白处透传
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A down touch whose y lies above viewRootLayout's top counts as a tap outside the panel,
        // so it is reported and closes the activity; with the top at 600 px, a tap at y=300 closes
        // it. The event still goes to super.
        try {
            if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
                val y = ev.y.toInt()
                if (y < binding.viewRootLayout.top) {
                    EventReporter.gioTC20(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
                    closeActivity()
                }
            }
        } catch (e: java.lang.Exception) {
            AppLogUtil.logError("点击出现问题","问题=$e")
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A page selection moves the tab highlight and reports the page; scroll callbacks are ignored.
     */
    val pagerChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            tipsAdapter?.selectPosition(binding.rvTipsName, position)
            onPageTabSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }



    private val tipsNameClickListener: ClassifyNameClickListener = object : ClassifyNameClickListener {
        override fun onClick(position: Int) {
            // Ignores taps on a title that has no matching page.
            if(fragmentList.size>position) {
                binding.viewPager.setCurrentItem(position, true)
            }
        }
    }

    private fun initTipsRecycler() {
        tipsAdapter = TipsNameAdapter(this, recommendTitleList)
        tipsAdapter?.setOnNameClickListener(tipsNameClickListener)
        binding.rvTipsName.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.rvTipsName.adapter = tipsAdapter
    }

    /**
     * 页面切换
     */
    private fun onPageTabSelected(position: Int) {
        // Only pages 0 and 1 send their own analytics event, but every position is passed on to
        // ClassifyEvent.
        when (position) {
            0 -> {
                EventReporter.gioT7(NimManager.getInstance().roomId, NimManager.getInstance().roomName, AppState.sourceType)
            }
            1 -> {
                EventReporter.gioTS6(NimManager.getInstance().roomId, NimManager.getInstance().roomName, AppState.sourceType)
            }
            else -> {}
        }
        ClassifyEvent.instance.setGioData(position)
    }

    /**
     * 动态调整活动显示高度
     */
    fun adjustRootHeight(gameList: ArrayList<GameInfoBean>?, actionTypeList: ArrayList<ActivesTypeBean>?) {
        // Both lists must be non-null, or the !! throws. When games outnumber activities, height
        // is games*148+48 dp; otherwise it is activities*154+48 dp. The result is capped at 480
        // dp: 2 games and 1 activity give 344 dp, 4 activities and 1 game give 664, which is
        // capped to 480, and two empty lists give 48.
        var height = 0
        when {
            gameList!!.size > actionTypeList!!.size -> {
                val gameTmp: Int = gameList.size
                height = gameTmp * 148 + 48
            }
            actionTypeList!!.size < gameList.size -> {
                height = 480
            }
            else -> {
                val actionTmp: Int = actionTypeList.size
                height = actionTmp * 154 + 48
            }
        }
        if (height > 480) {
            binding.viewRootLayout.setViewHeight(DimenUtils.dpToPx(480, this))
        } else {
            binding.viewRootLayout.setViewHeight(DimenUtils.dpToPx(height, this))
        }
    }

    /**
     * Plays popup_out as the exit animation, with no enter animation for the screen underneath.
     */
    fun closeActivity() {
        this.finish()
        overridePendingTransition(0, R.anim.popup_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        overridePendingTransition(R.anim.popup_enter, R.anim.popup_out)
        // Defaults to false when started without the extra.
        fromGuide = intent.getBooleanExtra(SOURCE_FORM_GUIDE,false)
        initTipsRecycler()
        // The tab adapter is built first, so the observer's notifyDataSetChanged reaches it.
        observeClassifyData()
        binding.closeView.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            EventReporter.gioTC20(NimManager.getInstance().roomId, NimManager.getInstance().roomName)
            closeActivity()
        }
    }

    /**
     * Back does nothing, so the activity closes only through the close button, a tap above the
     * panel or the destroy event.
     */
    override fun onBackPressed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * Runs off the main thread; the URL is not read, and the fixed state code is passed to
     * ClassifyEvent.
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "to_download_activity")
    fun postDownlaodRecord(gameURL: String?) {
        ClassifyEvent.instance.setGameStateData(13)
    }


    /**
     * 观察分类数据
     */
    private fun observeClassifyData() {
        ClassifyVM.classifyData.observe(this) {
            // Only code "0" is treated as success; anything else shows a failure toast and leaves
            // the current pages as they are.
            if ("0" == it.code) {
                // Cleared so that a later emission replaces the tabs instead of adding to them.
                fragmentList.clear()
                recommendTitleList.clear()

                //好玩的游戏列表
                val gameList = ArrayList<GameInfoBean>()
                //热门活动列表
                val tmpActionList = ArrayList<ActivesTypeBean>()
                // A type "0" tab flagged new is always marked. A type "1" tab flagged new is
                // marked only if no marked game tab came before it: with [game, activity] both
                // flagged, only the game tab is marked.
                var isHaveSelect = false
                it.dataList.forEach { item ->
                    fragmentList.add(ClassifyGameFragment.newInstance(item.type)!!)
                    if ("0" == item.type && it.goodGameNewStatus == 1) {
                        recommendTitleList.add(ClassifyNameBean(item.title, true))
                        isHaveSelect = true
                    } else {
                        if ("1" == item.type && it.hotActivityNewStatus == 1 && !isHaveSelect) {
                            recommendTitleList.add(ClassifyNameBean(item.title, true))
                        } else {
                            recommendTitleList.add(ClassifyNameBean(item.title, false))
                        }
                    }
                    // Only types "0" and "1" feed the height calculation.
                    if ("0" == item.type) {
                        gameList.addAll(item.gameGameList)
                    } else {
                        if ("1" == item.type) {
                            tmpActionList.addAll(item.hotActivityList)
                        }
                    }
                }

                adjustRootHeight(gameList, tmpActionList)
                binding.viewPager.offscreenPageLimit = 1
                binding.viewPager.adapter = FragmentAdapter(supportFragmentManager, getFragmentList())
                // The setter replaces any earlier listener, so repeated emissions do not stack
                // listeners.
                binding.viewPager.setOnPageChangeListener(pagerChangeListener)

                var isCulSelect = false
                if (recommendTitleList.size > 0) {
                    val size = recommendTitleList.size
                    // Scans from the last title down, so the marked tab with the highest index
                    // wins; [marked, marked] selects page 1. If no tab is marked, reaching index 0
                    // marks the first tab and selects it.
                    for (i in size - 1 downTo 0) {
                        if (recommendTitleList[i].select && fragmentList.size > i) {
                            isCulSelect = true
                            binding.viewPager.setCurrentItem(i, true)
                            break
                        }
                        if (!isCulSelect && i == 0 && fragmentList.size > i) {
                            recommendTitleList[i].select = true
                            binding.viewPager.setCurrentItem(i, true)
                            break
                        }
                    }
                }
                // Reports the page the pager ended on, whether or not onPageSelected fired during
                // setup.
                onPageTabSelected(binding.viewPager.currentItem)
                // The strip reads the refilled recommendTitleList, so one full refresh shows the
                // new titles and selection.
                tipsAdapter?.notifyDataSetChanged()
            } else {
                ToastUtil.showToast(this, "获取信息失败~")
            }
        }
    }

    companion object {
        /**
         * Intent extra key that onCreate reads into fromGuide.
         */
        const val SOURCE_FORM_GUIDE = "source_form_guide"

        /** fromGuide: opened by the room's recommendation guide rather than by the user. */
        @JvmStatic
        fun start(activity: android.app.Activity, fromGuide: Boolean) {
            activity.startActivity(
                android.content.Intent(activity, GameRecommendActivity::class.java).putExtra(SOURCE_FORM_GUIDE, fromGuide)
            )
        }
    }

}
