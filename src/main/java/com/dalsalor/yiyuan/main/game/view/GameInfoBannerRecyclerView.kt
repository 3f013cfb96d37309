/*
 * Shows a game's promotional videos and images in a horizontal RecyclerView, paired with a
 * separate indicator list whose entries each cover a range of banner positions. setDataList builds
 * the banner items, image URLs and indicator groups on an IO coroutine, swaps them into the shared
 * lists on the main thread, and attaches the scroll listener. While scrolling, the indicator
 * selection follows items as they cross the screen middle. When scrolling stops, the view decides
 * which visible video player starts or pauses and reports banners that are more than half visible.
 * playingPosition and videoStarted are shared by these paths and cleared only through
 * resetVideoState, so a single pass over the players starts at most one of them.
 */
package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean
import com.dalsalor.yiyuan.bean.game.GameVideoBannerBean
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.game.adapter.GameInfoIndicatorAdapter
import com.dalsalor.yiyuan.main.game.adapter.NewGameInfoBannerAdapter
import com.dalsalor.yiyuan.main.game.fragment.GameInfoFragment
import com.dueeeke.videoplayer.player.VideoViewManager
import com.dueeeke.videoplayer.util.PlayerUtils
import com.norteria.yiyuan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.common.callback.ClickCallback
import app.ui.common.callback.IndicatorCallback
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.StringUtils2
import lib.app.core.util.DensityUtils as AppDimenUtils
import tsch.stech.sq.analytics.EventReporter
import kotlin.math.abs

/**
 * 游戏详情页 banner 容器
 */
class GameInfoBannerRecyclerView(context: Context, attrs: AttributeSet): RecyclerView(context, attrs), IndicatorCallback {

    /**
     * Set from the sign of dx on every scroll with a non-zero range, and read when scrolling stops
     * to choose the order in which visible players are tried.
     */
    private var scrollingLeft: Boolean = false
    private var userScrolling = false // 标记是否由用户滚动触发
    private var videoStarted = false // 是否已播放过视频，默认没有播放过视频
    /**
     * Total content width minus the visible width; zero means every item already fits, so
     * onScrolled skips indicator updates.
     */
    private var scrollRange = 0  // RecyclerView的水平滚动范围
    /**
     * Coordinates of the last ACTION_DOWN, used as the origin for the move deltas in
     * dispatchTouchEvent.
     */
    private var touchDownX = 0
    private var touchDownY = 0
    private var cacheDataBean: GameInfoResult.DataBean? = null

    private val bannerDataList = ArrayList<Any>()    // banner集合，左右布局的视图类型为String、上下布局的视图类型为String、视频
    private val imageUrls = ArrayList<String>()
    /**
     * Holds pixels converted from 10dp in init, compared against the difference between vertical
     * and horizontal drag distance.
     */
    private var touchSlop = 0
    /**
     * Read once in init, so a later network change is not seen; the value 4 is treated as a mobile
     * network in handlePlayerVisibility.
     */
    private var networkType = 3 // 检查网络类型
    private val indicatorBeans = ArrayList<GameInfoIndicatorBean>() // banner指示器集合
    /**
     * Banner position of the player last started or chosen, or -1 when none; resetVideoState
     * clears it.
     */
    private var playingPosition = -1       // 当前有视频播放的位置
    private var bannerAdapter: NewGameInfoBannerAdapter? = null
    private var indicatorAdapter: GameInfoIndicatorAdapter? = null

    init {
        // At density 3, 10dp becomes a slop of 30px.
        touchSlop = DimenUtils.dpToPx(context, 10)
        networkType = PlayerUtils.getNetworkType(context)
        // 设置banner容器的宽度
        val screenWidth = DimenUtils.getScreenWidth(context)
        // Item width is 9/16 of the screen width left after 28dp, e.g. (1080 - 84) * 0.5625 = 560
        // on a 1080px screen at density 3.
        val itemWidth = ((screenWidth - DimenUtils.dpToPx(context, 28)) * 0.5625f).toInt()
        // The adapter holds a reference to bannerDataList, so setDataList refills that same list
        // rather than assigning a new one.
        bannerAdapter = NewGameInfoBannerAdapter(context, bannerDataList, itemWidth)
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = bannerAdapter
        addItemDecoration(GameInfoBannerItemDecoration(context))

        // 初始化适配器
        indicatorAdapter = GameInfoIndicatorAdapter(indicatorBeans, this)
    }

    /**
     * Never cleared, not even by setDataList, so each adapter position is reported as exposed at
     * most once for the life of this view.
     */
    private val reportedPositions = ArrayList<Int>() // 已上报的位置集合（防止重复上报）
    // 设置监听
    private val listener = object : ClickCallback {
        // Both lists are keyed by the indicator's current position rather than by video, so a
        // playback milestone is reported once per selected position until onSecondClick removes
        // it.
        private val halfReportedIds = ArrayList<Int>()
        private val playedPositions = ArrayList<Int>()

        override fun onPair(duration: Int, position: Int) {
            if(indicatorAdapter == null) return

            // Compares the position against 10 * 1000, which reads as milliseconds if position is
            // a time offset.
            if (position >= 10 * 1000) {
                if(!playedPositions.contains(indicatorAdapter?.currentPosition))
                {
                    val id = cacheDataBean?.gameId ?: 0
                    val name = cacheDataBean?.gameName ?: ""
                    EventReporter.reportVideoPlayTenSeconds(id, name, getReportTitle())
                    playedPositions.add(indicatorAdapter?.currentPosition ?: 0)
                }
            }

            // Integer half of the duration, e.g. a duration of 61000 gives 30500; with a duration
            // of 0 the first callback already counts as half.
            if (position >= duration / 2) {
                if(!halfReportedIds.contains(indicatorAdapter?.currentPosition))
                {
                    val id = cacheDataBean?.gameId ?: 0
                    val name = cacheDataBean?.gameName ?: ""
                    EventReporter.reportVideoPlayHalf(id, name, getReportTitle())
                    halfReportedIds.add(indicatorAdapter?.currentPosition ?: 0)
                }
            }
        }

        override fun onStringInt(url: String, position: Int) {
            val id = cacheDataBean?.gameId ?: 0
            val name = cacheDataBean?.gameName ?: ""
            EventReporter.reportImageClick(id, name)
            // 跳转图片查看
            // 计算出真实被点击的图片位置: entries in bannerDataList that are missing from imageUrls are the
            // video items that have a URL (type 2). Subtracting the count of those before the clicked
            // position turns an adapter position into an imageUrls index. Example: 1 video followed by
            // 3 images, so a click at position 1 opens image 0; without a video the position stays.
            val realPosition: Int = if (bannerAdapter?.getItemViewType(position) == 2) -1 else position - (0 until position).count { bannerAdapter?.getItemViewType(it) == 2 }
            // Guards against offsets that fall outside imageUrls, such as a -1 result or lists
            // that are out of step.
            if(realPosition in 0 until imageUrls.size) {
                ImageReaderActivity.launch(context, realPosition, imageUrls)
            }
        }

        override fun onFirstClick() {
            val id = cacheDataBean?.gameId ?: 0
            val name = cacheDataBean?.gameName ?: ""
            EventReporter.reportVideoSoundClick(id, name, getReportTitle())
        }

        override fun onLongClick() {
            val id = cacheDataBean?.gameId ?: 0
            val name = cacheDataBean?.gameName ?: ""
            EventReporter.reportVideoFullScreenClick(id, name, getReportTitle())
        }

        override fun onSecondClick() {
            // Clearing both entries lets the ten-second and half-way events be reported again for
            // the current position.
            playedPositions.remove(indicatorAdapter?.currentPosition)
            halfReportedIds.remove(indicatorAdapter?.currentPosition)
        }
    }

    private val scrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) { //停止滚动
                // 在RecyclerView静止时检查视频可见性
                val visibleVideoPlayers = getVisibilityDkPlayerLogic()
                if(visibleVideoPlayers.isNotEmpty()) {
                    // handlePlayerVisibility starts only the first player that qualifies, so
                    // reversing the list after a negative-dx scroll gives the highest visible
                    // position the first chance.
                    if (scrollingLeft) {
                        visibleVideoPlayers.reverse()
                    }
                    visibleVideoPlayers.forEach {
                        handlePlayerVisibility(it)
                    }
                }

                // 上报已曝光的banner图
                trackExposedBanners(recyclerView)
                // Runs after the loop, so the next idle pass may start a player again even though
                // this pass set videoStarted.
                resetVideoState(-1, true)
                userScrolling = false // 重置标记
            } else {
                // 用户正在滚动
                userScrolling = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // 重新计算滚动范围
            scrollRange = computeHorizontalScrollRange() - computeHorizontalScrollExtent()
            // With a zero range there is nothing to scroll, so the indicator is left unchanged.
            if(scrollRange != 0) {
                val layoutManager = recyclerView.layoutManager ?: return
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                // For dx >= 0 the item after the first visible one is checked; its index may equal
                // itemCount, which the range check below filters out.
                var visiblePosition: Int = firstVisiblePosition + 1 // 默认向右滑动，第一个可见item的右半区域作为触发区域

                scrollingLeft = dx < 0 // 根据滑动方向判断

                // 根据移动的方向更新指示器
                if (dx < 0) { //向左
                    visiblePosition = linearLayoutManager.findLastVisibleItemPosition() - 1
                }

                // 获取触发滚动更新的位置 视图
                if (visiblePosition in 0 until linearLayoutManager.itemCount) {
                    val itemView = linearLayoutManager.findViewByPosition(visiblePosition)

                    itemView?.let {
                        // See isItemHalfVisible: for positive dx the item is selected once its
                        // left edge is left of the screen middle.
                        if (isItemHalfVisible(it, dx < 0)) {
                            indicatorAdapter?.updateSelection(visiblePosition)
                        }
                    }
                }
            }
        }
    }

    // [自定义分发事件, 优化上下滑动与左右滑动间的冲突]
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_MOVE -> {
                val nowX = ev.x.toInt()
                val nowY = ev.y.toInt()
                val x = nowX - touchDownX
                val y = nowY - touchDownY
                // Example with a 30px slop: a move of (5, 30) gives 30 - 5 = 25, which is still
                // within the slop, so the parent is kept from intercepting; a move of (5, 40)
                // gives 35 and hands the gesture to the parent.
                if (abs(y) > abs(x)) {//确保当手指的上下长度大于左右长度时, 将事件分发给父布局
                    if (abs(y) - abs(x) > touchSlop) {//移动距离不超过touchSlop时, 不算移动
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {//本身的左右事件大于父布局上下事件的优先级
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_DOWN -> {
                //事件一发生, 先让事件在子视图处理
                touchDownX = ev.x.toInt()
                touchDownY = ev.y.toInt()
                // The parent is blocked from intercepting at once, so a horizontal drag is not
                // taken from this view before any move has been measured.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            null -> {}

            else -> {
                //”滑出屏幕“, “取消滑动”, 结束移动,上下父布局不必拦截事件
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onIndicator(indicatorBean: GameInfoIndicatorBean) {
        try {
            // Tapping the already selected indicator does nothing, and no click is reported.
            if(indicatorAdapter != null && indicatorBean.position == indicatorAdapter!!.currentPosition) return

            // An out-of-range position skips scrolling and selection, but the click is still
            // reported below.
            if (indicatorBean.position in 0 until (bannerAdapter?.itemCount ?: 0)) {
                // 获取对应视频RecyclerView子项的View
                val viewHolder = findViewHolderForAdapterPosition(indicatorBean.position)
                val targetView = viewHolder?.itemView

                // A view holder exists only for positions currently laid out; otherwise the list
                // jumps first and aligns afterwards.
                if(bannerAdapter != null && targetView != null) { // 目标视图已在布局中
                    scrollToIndicatorItem(this, targetView, indicatorBean)
                } else { // 目标视图不在布局中，先滚动到该位置
                    scrollToIndicator(indicatorBean)
                }
                // 更新指示器
                indicatorAdapter?.updateSelection(indicatorBean.position)
                // Set after scrolling, so it overrides the playingPosition that
                // handleVideoItemSelected may have set.
                playingPosition = indicatorBean.position
            }

            EventReporter.reportIndicatorClick(cacheDataBean?.gameId ?: 0, cacheDataBean?.gameName ?: "", getReportTitle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setDataList(activity: AppCompatActivity, dataBean: GameInfoResult.DataBean, rvIndicator: RecyclerView, gameInfoFragment: GameInfoFragment) {
        try {
            cacheDataBean = dataBean
            bannerAdapter?.setListener(listener)
            bannerAdapter?.setFragment(gameInfoFragment)
            // Tied to the activity's lifecycleScope, so the build is dropped if the activity is
            // destroyed first; isLandBanner suspends on image loads here, off the main thread.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val colourPicture = dataBean.videoColourPicture
                val newBannerList = ArrayList<Any>()
                val newImageUrls = ArrayList<String>()
                val newIndicatorBeans = ArrayList<GameInfoIndicatorBean>()
                // Reassigned for each image group, so the orientation of the last image group
                // decides the default view type; with no image groups it stays 0.
                var landsType: Int = 0  //IMAGE_HORIZONTAL_TYPE
                // Becomes false after the first group even if that group adds no items, so no
                // indicator may be marked first.
                var isFirst = true // 是否为第一个指示器
                val groupBeans = dataBean.publicityMaterialList ?: ArrayList()
                // Example: a video group then a three-image group gives banner indices 0 and 1..3,
                // and indicators with start/end of 0/1 and 1/4.
                groupBeans.forEach { bannerItem ->
                    val indicatorBean = GameInfoIndicatorBean(bannerItem.title, isFirst, newBannerList.size) //banner图指示器

                    val startIndex = newBannerList.size
                    if (bannerItem.type == 0 && StringUtils2.isNotEmpty(bannerItem.videoUrl)) {//添加视频item
                        // 视频链接不为空
                        newBannerList.add(GameVideoBannerBean(bannerItem.videoCoverUrl, colourPicture?.colour ?: "", bannerItem.videoUrl, 2, bannerItem.title))
                        // A cover-only item goes into imageUrls too, so it is not counted in the click offset.
                    } else if (bannerItem.type == 0 && StringUtils2.isNotEmpty(bannerItem.videoCoverUrl)) {//添加视频封面item
                        // 视频链接为空，只有封面
                        newBannerList.add(GameVideoBannerBean(bannerItem.videoCoverUrl, colourPicture?.colour ?: "", bannerItem.videoUrl, 0, bannerItem.title))
                        newImageUrls.add(bannerItem.videoCoverUrl)
                    } else if (bannerItem.type == 1 && bannerItem.imgColourList.isNotEmpty()) { //添加banner图item
                        val urls = bannerItem.imgColourList.map { it.img }

                        //画廊是否为横向样式
                        landsType = if (isLandBanner(urls)) 0 else 1 //约定 0: IMAGE_HORIZONTAL_TYPE  1: IMAGE_VERTICAL_TYPE
                        newBannerList.addAll(urls)
                        newImageUrls.addAll(urls)
                    }
                    // endPosition is exclusive; a group that added nothing (empty URLs or an
                    // unknown type) gets no indicator.
                    val endIndex = newBannerList.size
                    indicatorBean.endPosition = endIndex
                    if (endIndex > startIndex) {
                        newIndicatorBeans.add(indicatorBean)
                    }
                    isFirst = false
                }

                // The shared lists are replaced only on the main thread, where the adapters read
                // them, and before any notify call.
                withContext(Dispatchers.Main) {
                    bannerDataList.clear()
                    bannerDataList.addAll(newBannerList)
                    imageUrls.clear()
                    imageUrls.addAll(newImageUrls)
                    indicatorBeans.clear()
                    indicatorBeans.addAll(newIndicatorBeans)
                    bannerAdapter?.setDefaultViewType(landsType)
                    bannerAdapter?.notifyDataSetChanged()

                    // Waits 200ms so the new items are laid out before their visibility is
                    // measured.
                    postDelayed({
                        trackExposedBanners(this@GameInfoBannerRecyclerView)
                    }, 200)

                    if (indicatorBeans.size <= 1) {
                        // 指示器不超过一个时，将指示器高度设为0
                        val params = rvIndicator.layoutParams
                        params.height = 0
                        rvIndicator.layoutParams = params

                        rvIndicator.visibility = View.VISIBLE
                    }

                    rvIndicator.adapter = indicatorAdapter
                    rvIndicator.layoutManager = LinearLayoutManager(this@GameInfoBannerRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                    indicatorAdapter?.notifyDataSetChanged()
                }
            }
            // Added right after the coroutine is launched, before the lists are filled; each call
            // to setDataList adds this listener again.
            addOnScrollListener(scrollListener)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    // 获取当前（需要上报的）标题
    private fun getReportTitle(): String = getReportTitle(indicatorAdapter?.currentPosition ?: 0)

    /**
     * Indexes bannerDataList, so the no-argument overload treats the indicator's current position
     * as a banner position.
     */
    private fun getReportTitle(position: Int): String {
        if (position in 0 until bannerDataList.size) {
            return when (bannerDataList[position]) {
                is GameVideoBannerBean -> {
                    val title = (bannerDataList[position] as GameVideoBannerBean).bannerIndicatorTitle
                    // A video title containing the string_get_video_customize text is reported
                    // under a fixed replacement title; any other video title is reported as it is.
                    if(title.contains(BTApp.getContext().getString(R.string.string_get_video_customize))) BTApp.getContext().getString(R.string.string_get_video_customize_video) else (bannerDataList[position] as GameVideoBannerBean).bannerIndicatorTitle
                }
                else -> {
                    // Image items and out-of-range positions share the same
                    // string_get_video_type_error title.
                    BTApp.getContext().getString(R.string.string_get_video_type_error)
                }
            }
        }

        return BTApp.getContext().getString(R.string.string_get_video_type_error)
    }

    private fun getVisibilityDkPlayerLogic(): ArrayList<DkPlayerView> {
        // 可见视频列表
        val list = ArrayList<DkPlayerView>()
        val layoutManager = layoutManager
        if (layoutManager != null) {
            val linearLayoutManager = layoutManager as LinearLayoutManager
            val cachedList = bannerAdapter?.getPlayerViews()

            val firstVisible: Int = linearLayoutManager.findFirstVisibleItemPosition() //第一个可见item的position
            val lastVisible = linearLayoutManager.findLastVisibleItemPosition() //最后一个可见item的position
            // Each player found is tagged with its adapter position so getPlayerPosition can read
            // it back; the result is in ascending position order.
            for (i in firstVisible..lastVisible) {
                cachedList?.get(i)?.let {
                    it.tag = i
                    list.add(it)
                }
            }
        }
        // With no visible player, the shared play state is cleared so a later pass can start a
        // video again.
        if (list.isEmpty()) { //如果Recyclerview里面可见的视频列表为空，就重新设置，避免状态错误
            resetVideoState(-1, true)
        }
        return list
    }

    //根据最后一张图片的宽高判断画廊是否为横向样式
    private suspend fun isLandBanner(mDatas: List<String>): Boolean {
        if (mDatas.isEmpty()) {
            return  true
        }

        val imageLoader = context.imageLoader    // 获取 ImageLoader 单例
        val request = ImageRequest.Builder(context)
            .data(mDatas.last())  // 获取最后一个元素
            .build()

        // Awaits the whole image load inside the calling coroutine, once per image group.
        val drawable = imageLoader.enqueue(request).job.await().drawable

        // A failed load or a non-bitmap result counts as landscape.
        if(drawable == null || drawable !is BitmapDrawable){
            return true // 默认横屏
        }

        val bitmapWidth = drawable.intrinsicWidth  // 获取图像的宽度
        val bitmapHeight = drawable.intrinsicHeight // 获取图像的高度
        // A square image counts as landscape; e.g. 1920x1080 gives true and 720x1280 gives false.
        return bitmapWidth >= bitmapHeight
    }

    /**
     * [尝试播放视频]-根据可见区域决定.
     */
    private fun handlePlayerVisibility(playerLogic: DkPlayerView) {
        // A player with no child views is left alone.
        if (playerLogic.childCount == 0) return

        // 可见视频播放区域的宽
        val viewWidth = playerLogic.width
        // 检查可见区域
        val visibleRect = Rect()
        playerLogic.getLocalVisibleRect(visibleRect)

        val isPlaying = playerLogic.isPlaying()
        val position = getPlayerPosition(playerLogic)
        // Example: a 560px-wide player with 300px showing passes, since 300 >= 280.
        if (visibleRect.width() >= viewWidth / 2) {   // 超过一半可见，播放视频
            // 4: 移动网络
            val playConditionMet = isPlaying ||
                    (networkType == 4 && !VideoViewManager.instance().playOnMobileNetwork())
            // videoStarted blocks a second start until resetVideoState clears it, and a playing
            // player or mobile-network playback being off also prevents a start.
            if (!playConditionMet && !videoStarted) {     //videoStarted 判断是否是第一次加载时使用
                playerLogic.resumeOrStart()
                videoStarted = true
                playingPosition = position
            }
        } else {   // 不超过一半，暂停播放
            if (isPlaying) {
                playerLogic.pausePlayback()
            }
            // Clears the shared state only if this player's position is the one recorded as
            // playing.
            resetVideoState(position, false)
        }
    }

    private fun getPlayerPosition(playerLogic: DkPlayerView): Int {
        val tag = playerLogic.tag
        // Players never tagged by getVisibilityDkPlayerLogic give -1.
        return if (tag is Int) {
            tag
        } else {
            -1
        }
    }

    private fun scrollToIndicatorItem(recyclerView: RecyclerView, currentView: View, indicatorBean: GameInfoIndicatorBean) {
        // 滚动到距离左侧 14dp 的位置
        recyclerView.smoothScrollBy(currentView.left - AppDimenUtils.dpToPxApp(14), 0)

        handleVideoItemSelected(indicatorBean) // 播放指定视频
    }

    private fun scrollToIndicator(indicatorBean: GameInfoIndicatorBean) {
        // 滚动到指定位置
        scrollToPosition(indicatorBean.position)
        val linearLayoutManager = layoutManager as LinearLayoutManager
        linearLayoutManager.scrollToPositionWithOffset(indicatorBean.position, AppDimenUtils.dpToPxApp(6))

        // 等待滚动完成后调整位置
        if (bannerAdapter?.getItemViewType(indicatorBean.position) == 1) {
            // For view type 1 items, after 100ms the list is realigned to the same 14dp offset
            // used by scrollToIndicatorItem, once the item is laid out.
            postDelayed({
                centerIndicatorItem(indicatorBean) // 靠左对齐
            }, 100)
        }

        handleVideoItemSelected(indicatorBean) // 播放指定视频
    }

    private fun centerIndicatorItem(indicatorBean: GameInfoIndicatorBean) {
        // If the holder is still missing, a new unattached View has left 0, so the scroll becomes
        // -14dp.
        val positionView = findViewHolderForAdapterPosition(indicatorBean.position)?.itemView ?: View(context)

        // 靠左显示
        smoothScrollBy(positionView.left - AppDimenUtils.dpToPxApp(14), 0)
    }

    // 点击视频指定播放
    private fun handleVideoItemSelected(indicatorBean: GameInfoIndicatorBean) {
        // Only tapping an indicator while the list is idle changes playback here.
        if (userScrolling) return     // 如果是用户滚动，直接返回
        if (bannerAdapter?.getItemViewType(indicatorBean.position) == 2) {  // 如果是视频项，自动播放
            // Posted so the pause-and-start runs after the scroll has been queued; the start goes
            // to the last visible player.
            post { pauseVisibleVideos() }
            playingPosition = indicatorBean.position
        }
    }

    private fun isItemHalfVisible(itemView: View, isLeftScroll: Boolean): Boolean {
        val location = IntArray(2)
        itemView.getLocationOnScreen(location)
        val screenWidth = DimenUtils.getScreenWidth(context)

        // 判断item的右/左可见宽度是否占至少50%
        return if (isLeftScroll) {
            // 向左滚动时，判断右侧可见宽度是否占至少50%
            val itemRightVisibleWidth = screenWidth - location[0] - itemView.width
            // Example with a 1080px screen: an item at x 100 that is 560 wide leaves 420 on its
            // right, which is less than 540, so the item counts as half visible.
            itemRightVisibleWidth < screenWidth / 2
        } else {
            // 向右滚动时，判断左侧可见部分是否超过50%
            val itemLeftVisibleWidth = location[0]
            // For positive dx only the left edge matters, e.g. x 500 < 540 selects the item.
            itemLeftVisibleWidth < screenWidth / 2
        }
    }

    // 跟踪曝光的banner图
    private fun trackExposedBanners(recyclerView: RecyclerView) {
        try {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            layoutManager?.let {
                val firstVisiblePosition = it.findFirstVisibleItemPosition()
                val lastVisiblePosition = it.findLastVisibleItemPosition()

                for (position in firstVisiblePosition..lastVisiblePosition) {
                    if (reportedPositions.contains(position)) continue // 跳过已上报的位置

                    val viewType = bannerAdapter?.getItemViewType(position)
                    val view = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
                    val rect = Rect()
                    // 检查View是否至少50%可见
                    if (viewType != null && view != null && view.getGlobalVisibleRect(rect)) {
                        val visibleWidth = abs(rect.right - rect.left)
                        val totalWidth = view.width.toFloat()
                        // visibleWidth is an Int and totalWidth a Float, so this is a fractional
                        // ratio, e.g. 400 / 560 ≈ 0.71.
                        val visibilityPercentage = visibleWidth / totalWidth

                        // Exactly half visible is not reported; a later idle pass may report it
                        // once more is shown.
                        if (visibilityPercentage > 0.5) {
                            // View 至少 50% 可见
                            val title = getReportTitle(position)
                            val id = cacheDataBean?.gameId ?: 0
                            val name = cacheDataBean?.gameName ?: ""
                            EventReporter.reportBannerExposure(title, id, name)

                            reportedPositions.add(position)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 测量当前视频播放区域高度 -> 决定是否继续播放/切换
    fun checkPlayersByOffset(visibleThreshold: Int) {
        val playerLogicList: ArrayList<DkPlayerView> = getVisibilityDkPlayerLogic()
        for (dkPlayerView in playerLogicList) { //滑动位置小于可播放的最大值，重启视频
            // Integer arithmetic, e.g. a height of 315 gives 315 / 3 * 2 = 210, so any threshold
            // below 210 re-checks that player.
            if (visibleThreshold < dkPlayerView.measuredHeight / 3 * 2) {
                handlePlayerVisibility(dkPlayerView)
            }
        }
    }

    fun updateVideoPlayback(showThreshold: Int = 0, hideThreshold: Int = 0, releaseAll: Boolean = false) {
        val playerLogicList: ArrayList<DkPlayerView> = getVisibilityDkPlayerLogic()
        if (releaseAll) {
            // 重置播放状态
            resetVideoState(-1, true)
        }
        for (dkPlayerView in playerLogicList) {
            val isPlaying = dkPlayerView.isPlaying()
            // With releaseAll, every visible player is paused.
            if (releaseAll) { //暂停所有的视频
                if (isPlaying) {
                    dkPlayerView.pausePlayback()
                }
                continue
            }

            // Each branch below ends the loop, so later players are handled only while none of the
            // conditions match. Example with 210: show 250 on a paused player resets state and
            // stops, show 100 on a playing player stops, and hide 300 pauses this player.
            val twoThirdsHeight = dkPlayerView.measuredHeight / 3 * 2
            if (showThreshold > twoThirdsHeight && !isPlaying) {
                resetVideoState(-1, true)
                break
            } else if (showThreshold < twoThirdsHeight && isPlaying) {
                break
            } else if (twoThirdsHeight < hideThreshold) { //滑动位置到最大的时候，暂停此视频
                dkPlayerView.pausePlayback()
                break
            }

            // Reached only when no branch matched, e.g. show 100 on a paused player with hide 0.
            handlePlayerVisibility(dkPlayerView)
        }
    }

    private fun resetVideoState(position: Int, isAll: Boolean) {
        // Passing isAll clears the state whatever position is given; otherwise it is cleared only
        // when position matches playingPosition.
        if (playingPosition == position || isAll) { // 重置播放状态
            playingPosition = -1
            videoStarted = false
        }
    }

    private fun pauseVisibleVideos() {
        val visibleVideoPlayers = getVisibilityDkPlayerLogic()
        visibleVideoPlayers.forEach {
            if (it.isPlaying()) {
                it.pausePlayback()
                resetVideoState(-1, true)
            }
        }
        // After every playing player is paused, the highest visible position is started, whether
        // or not it was the one that had been playing.
        visibleVideoPlayers.lastOrNull()?.resumeOrStart()
    }
}
