/*
 * Shows one red envelope's details: a header with the sender, title, the reward the user received
 * and receive counts, and below it a paged list of receive records. The three ids come from the
 * intent or the saved state, and each request sends them to the view model with the current
 * pageIndex. Results arrive through the view model's data LiveData in overrideDetailsData, which
 * fills the header on page 1, appends rows and advances pageIndex. The app bar offset drives a
 * collapse progress for header and title, and switches the status bar theme only at the fully
 * expanded and fully collapsed ends.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeDetailsBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeResultInfo
import com.dalsalor.yiyuan.databinding.ActivityRedEnvelopeDetailsBinding
import com.dalsalor.yiyuan.main.chat.adapter.RedEnvelopeDetailsAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.RedEnvelopeDetailsViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.StatusBarUtil
import tsch.stech.qtech.case_.z.GlideImageLoader
import app.shared.core.ui.chat.redpacket.RedEnvelopeFooterProvider
import tsch.stech.sq.analytics.EventReporter
import kotlin.math.abs

/**
 * @description 红包详情
 */
class RedEnvelopeDetailsActivity : BaseActivity() {

    private val viewModel by viewModels<RedEnvelopeDetailsViewModel>()

    private val mBinding by lazy { ActivityRedEnvelopeDetailsBinding.inflate(layoutInflater) }

    /**
     * Used both as the height of the status bar spacer view and as part of headerHeight.
     */
    private var statusBarHeight = 0 // 状态栏高度

    /**
     * Stays 0 until adjustHeaderHeight runs after layout, and the offset listener treats 0 as not
     * yet measured.
     */
    private var headerHeight = 0 // 头部高度（包括状态栏和布局）

    /**
     * Records which status bar theme was last applied, so the theme is set only when crossing an
     * end and not on every offset event.
     */
    private var isExpanded = true // 是否展开

    private var tid = ""

    private var redEnvelopeId = ""

    private var pollingId = ""

    /**
     * Next page to request: starts at 1, is reset to 1 by refreshData, and is incremented only
     * when a response brings rows.
     */
    private var pageIndex = 1

    /**
     * The list given to the adapter; rows are cleared and appended here in place, then
     * notifyDataSetChanged is called.
     */
    private val resultList = ArrayList<RedEnvelopeResultInfo>()

    private lateinit var mAdapter: RedEnvelopeDetailsAdapter

    private lateinit var mLinearManager: LinearLayoutManager

    /**
     * -1 means no response has been handled yet, so the view event is reported and roomName and
     * receiveStatus are stored only for the first non-null response.
     */
    private var receiveStatus = -1

    private var roomName =  ""

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtil.setStatusBarTheme(this, false)
        setContentView(mBinding.root)
        // Arguments are checked before super.onCreate, so an empty id finishes the screen right
        // after super.onCreate without the rest of this setup.
        if (!restoreArguments(savedInstanceState)) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        statusBarHeight = BTApp.getStatusBarHeight(this)
        // The spacer takes the status bar height, so the header content sits below the transparent
        // status bar.
        mBinding.viewStatusBar.layoutParams.height = statusBarHeight
    }

    private fun setStatusBarTheme(dark: Boolean) {
        StatusBarUtil.setStatusBarTheme(this, dark)
    }

    /**
     * Reads from the saved state when the activity is recreated, otherwise from the intent; a
     * missing value becomes an empty string, and any empty id shows a toast and returns false.
     */
    private fun restoreArguments(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState == null) {
            tid = intent.getStringExtra(KEY_TID) ?: ""
            redEnvelopeId = intent.getStringExtra(KEY_HBID) ?: ""
            pollingId = intent.getStringExtra(KEY_POLLINGID) ?: ""
        } else {
            tid = savedInstanceState.getString(KEY_TID) ?: ""
            redEnvelopeId = savedInstanceState.getString(KEY_HBID) ?: ""
            pollingId = savedInstanceState.getString(KEY_POLLINGID) ?: ""
        }
        if (tid.isEmpty() || redEnvelopeId.isEmpty() || pollingId.isEmpty()) {
            showToast("数据异常！")
            return false
        }
        return true
    }

    override fun initViewProperty() {
        // Stays visible until the first response reaches overrideDetailsData.
        mBinding.loadingView.visibility = View.VISIBLE
        this.mLinearManager = LinearLayoutManager(this)
        this.mAdapter = RedEnvelopeDetailsAdapter(resultList).apply {
            loadMoreModule.loadMoreView = RedEnvelopeFooterProvider()
            loadMoreModule.isEnableLoadMore = true
            footerWithEmptyEnable = true
            // Each load-more trigger requests the page in pageIndex, which overrideDetailsData has
            // already advanced past the last page received.
            loadMoreModule.setOnLoadMoreListener { loadNextPage() }
        }
        mBinding.rvList.layoutManager = mLinearManager
        mBinding.rvList.adapter = mAdapter
        // Posted so the header has been measured; its height read before layout would be 0.
        mBinding.headerLayout.post {
            adjustHeaderHeight()
        }
        initListener()
    }

    /**
     * With a 300px header and an 80px status bar the placeholder becomes 380px, reserving the
     * space of both.
     */
    private fun adjustHeaderHeight() {
        headerHeight = mBinding.headerLayout.height + statusBarHeight
        val layoutParams = mBinding.headerPlaceholder.layoutParams
        layoutParams.height = headerHeight
        mBinding.headerPlaceholder.layoutParams = layoutParams
    }

    private fun initListener() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        mBinding.includeScore.clickArea.setOnClickListener {
            EventReporter.trackRedEnvelopeDetailsClick(tid,roomName,redEnvelopeId,pollingId,"1")
            WebActivity.jump(
                this,
                "https://share.app.example/mission/source/record",
                createDownloadTrack("我的积分")
            )
        }

        mBinding.includeVoucher.clickArea.setOnClickListener {
            EventReporter.trackRedEnvelopeDetailsClick(tid,roomName,redEnvelopeId,pollingId,"2")
            MyVoucherActivity.jump(this)
        }

        mBinding.includeCoin.clickArea.setOnClickListener {
            WebActivity.jump(
                this,
                "https://share.app.example/personal/coin/record"
            )
        }

        mBinding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (headerHeight <= 0) {
                setCollapseProgress(0f, 1f)
                return@addOnOffsetChangedListener
            }
            // With headerHeight 380 and verticalOffset -190 the progress is 0.5; an offset of -500
            // is clamped to 380, giving 1.
            val totalScrollRange = abs(verticalOffset).coerceAtMost(headerHeight)
            val scrollProgress = totalScrollRange.toFloat() / headerHeight
            // Between the two ends neither the theme nor isExpanded changes.
            if (scrollProgress <= 0f) {
                if (!isExpanded) {
                    setStatusBarTheme(false)
                    isExpanded = true
                }
            } else if (scrollProgress >= 1f && isExpanded) {
                setStatusBarTheme(true)
                isExpanded = false
            }
            setCollapseProgress(scrollProgress, 1 - scrollProgress)
        }
    }

    /**
     * The two values go to binding variables; the offset listener always passes values that sum to
     * 1.
     */
    private fun setCollapseProgress(headerProgress: Float, titleProgress: Float) {
        mBinding.setHeaderProgress(headerProgress)
        mBinding.setTitleProgress(titleProgress)
    }

    override fun initData() {
        viewModel.data.observe(this) {
            overrideDetailsData(it)
        }
        refreshData()
    }

    private fun overrideDetailsData(data: RedEnvelopeDetailsBean?) {
        mBinding.loadingView.visibility = View.GONE
        // A null response only hides the loading view and leaves the list and pageIndex unchanged.
        if (data == null) return
        // Page 1 rebinds the header and drops rows from an earlier load before adding new ones.
        if (pageIndex == 1) {
            bindHeader(data)
            resultList.clear()
        }
        if (receiveStatus == -1) {
            EventReporter.trackRedEnvelopeDetailsView(tid,data.roomName,redEnvelopeId,pollingId,data.receiveStatus.toString())
            roomName = data.roomName
            receiveStatus = data.receiveStatus
        }

        val list = data.dataPage

        // An empty page ends load-more and leaves pageIndex as it is. The empty view is shown only
        // when page 1 itself is empty.
        if (list == null || list.result.isEmpty()){
            mAdapter.notifyDataSetChanged()
            if (pageIndex == 1) showEmptyView()
            mAdapter.loadMoreModule.loadMoreEnd()
            return
        }

        resultList.addAll(list.result)
        pageIndex++
        mAdapter.notifyDataSetChanged()
        // loadMoreComplete allows the next load-more trigger; loadMoreEnd stops further triggers
        // when the server marks the page as last.
        if (!list.isLast){
            mAdapter.loadMoreModule.loadMoreComplete()
        }else{
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * The reward box matches awardType only when receiveStatus is 1; any other combination hides
     * the whole reward container.
     */
    @SuppressLint("SetTextI18n")
    private fun bindHeader(bean: RedEnvelopeDetailsBean) {
        GlideImageLoader().loadImage(this, mBinding.ivImgLogo, bean.headImg)
        val from =
            BTApp.getInstances().getString(R.string.string_from) + bean.nickname
        val source =
            from + BTApp.getInstances().getString(R.string.string_red_envelope_suffix)
        mBinding.tvSource.text = source
        // Posted so tvSource has its measured width before the text width is compared with it.
        mBinding.tvSource.post(Runnable { fitSourceText(source, mBinding.tvSource, from) })

        mBinding.tvTitle.text = bean.hbName
        //奖励类型 0：积分 1：代金券 2：金币
        if (bean.awardType == 0 && bean.receiveStatus == 1) {
            mBinding.includeScore.root.visibility = View.VISIBLE
            mBinding.includeVoucher.root.visibility = View.GONE
            mBinding.includeScore.tvValue.text = bean.num.ifEmpty { "0" }
        } else if (bean.awardType == 1 && bean.receiveStatus == 1) {
            mBinding.includeScore.root.visibility = View.GONE
            mBinding.includeVoucher.root.visibility = View.VISIBLE
            // With arriveMoney "100" and minusMoney "10", type 1 shows the string_full text
            // followed by "100-10"; type 2 shows "10" followed by the no-limit voucher text.
            if (bean.type == 1) {
                mBinding.includeVoucher.tvValue.text =
                    getString(R.string.string_full) + bean.arriveMoney + "-" + bean.minusMoney
            } else if (bean.type == 2) {
                mBinding.includeVoucher.tvValue.text =
                    bean.minusMoney + getString(R.string.string_yuan_no_limits_voucher)
            }
        } else if (bean.awardType == 2 && bean.receiveStatus == 1) {
            mBinding.includeCoin.root.visibility = View.VISIBLE
            mBinding.includeScore.root.visibility = View.GONE
            mBinding.includeVoucher.root.visibility = View.GONE
            mBinding.includeCoin.tvValue.text = bean.num.ifEmpty { "0" }
        } else {
            mBinding.llRewardContainer.visibility = View.GONE
        }

        // With hbReceiveNumber 3 and hbNumber 10 this gives "3/10".
        val num = bean.hbReceiveNumber.toString() + "/" + bean.hbNumber

        // awardType 0 and any value other than 1 also show surplusIntegral/integral; type 1 shows
        // only the receive count.
        mBinding.tvReceiveInfo.text = when (bean.awardType) {
            0 -> {
                getString(
                    R.string.string_receive_info_hb,
                    num,
                    bean.surplusIntegral.toString() + "/" + bean.integral
                )
            }

            1 -> {
                getString(R.string.string_receive_info_vou, num)
            }

            else -> {
                getString(
                    R.string.string_receive_info_coin,
                    num,
                    bean.surplusIntegral.toString() + "/" + bean.integral
                )
            }
        }
    }

    /**
     * Measures the full text with tvSource's paint; if it is wider than the view, tvSource shows
     * only the "from + nickname" part and tvSourceEnd is made visible.
     */
    private fun fitSourceText(sourceCom: String, tvSource: TextView, sourceStart: String) {
        // 计算完整文本的宽度
        val originalTextWidth = mBinding.tvSource.paint.measureText(sourceCom)
        val sourceWidth = tvSource.measuredWidth
        // 比较宽度
        if (sourceWidth < originalTextWidth) {
            mBinding.tvSourceEnd.visibility = View.VISIBLE
            tvSource.text = sourceStart // 完整文本宽度大于tvSource宽度
        }
    }

    /**
     * Restarts paging at page 1, which makes the next response rebind the header and clear the
     * list.
     */
    private fun refreshData() {
        pageIndex = 1
        viewModel.loadRecordDetails(tid, redEnvelopeId, pollingId, pageIndex)
    }

    private fun loadNextPage() {
        viewModel.loadRecordDetails(tid, redEnvelopeId, pollingId, pageIndex)
    }


    /**
     * Set on the adapter only when page 1 returns no rows.
     */
    private fun showEmptyView() {
        val emptyView = EmptyView(this)
        val message =
            BTApp.getInstances().getString(R.string.string_empty_receive_red_envelope)
        emptyView.setMessage(message)
        mAdapter.setEmptyView(emptyView)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TID, tid)
        outState.putString(KEY_HBID, redEnvelopeId)
        outState.putString(KEY_POLLINGID, pollingId)
    }

    /**
     * @return 是否显示白色状态栏
     */
    override fun setStatusBarWite(): Boolean {
        return false
    }

    companion object {

        const val KEY_TID = "key_tid"
        const val KEY_HBID = "key_hbid"
        const val KEY_POLLINGID = "key_pollingId"
        /**
         * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, because Android
         * requires it to start an activity from such a context.
         */
        fun start(context: Context, tid: String, hbid: String, pollingId: String) {
            val starter = Intent(context, RedEnvelopeDetailsActivity::class.java)
            if (context !is Activity) {
                starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            starter.putExtra(KEY_TID, tid)
            starter.putExtra(KEY_HBID, hbid)
            starter.putExtra(KEY_POLLINGID, pollingId)
            context.startActivity(starter)
        }
    }

    /**
     * Builds the tracking data passed with the score record page, tagged with this class's simple
     * name and the given second source.
     */
    private fun createDownloadTrack(
        secondSource: String
    ): TrackData {
        return TrackData.FACTORY.create(
            RedEnvelopeDetailsActivity::class.java.simpleName,
            secondSource
        )
    }
}
