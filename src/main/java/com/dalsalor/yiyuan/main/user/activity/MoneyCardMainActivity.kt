/*
 * Runs the savings-card page. It loads member info and any limited-time activity through
 * MoneyCardMainViewModel, then shows a sign-in fragment or a card-purchase fragment in a view
 * pager and feeds an advert to whichever fragment is first. Purchases from the fragment, the
 * purchase popup and the lottery dialog all go through purchaseCard, which asks the view model to
 * pay with type 1 or 2 (type 2 only when WeChat is installed). Alipay results arrive through
 * goZFBPay and the handler, while a WeChat order id is kept and checked in onResume. Both routes
 * end in paySucc, which copies newCardFlag into AppState.newCardPaid and reloads, so the activity
 * observer can then open the lottery dialog. CountdownManager drives the activity countdown, whose
 * remaining time is saved in activityTime and restarted after onStop/onResume, and scrolling the
 * app bar fades a divider and switches the status bar mode.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.advert.AdvertBean
import com.dalsalor.yiyuan.bean.advert.AdvertDataBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardLimitActivitiesBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardMemberInfoBean
import com.dalsalor.yiyuan.bean.moneycard.MoneyCardPurchaseBean
import com.dalsalor.yiyuan.bean.recharge.PayResult
import com.dalsalor.yiyuan.bean.recharge.RechargeWrapData
import com.dalsalor.yiyuan.bean.web.DataOfTime
import com.dalsalor.yiyuan.databinding.MoneyCardMainActivityBinding
import com.dalsalor.yiyuan.dialog.MoneyCardLotteryDialog
import com.dalsalor.yiyuan.dialog.UnSupportGameDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter
import com.dalsalor.yiyuan.main.user.fragment.MoneyCardPurchaseFragment
import com.dalsalor.yiyuan.main.user.fragment.MoneyCardSignInFragment
import com.dalsalor.yiyuan.main.user.viewmodel.AdvertViewModel
import com.dalsalor.yiyuan.main.user.viewmodel.MoneyCardMainViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.PayUtil
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.norteria.yiyuan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shared.core.app.ui.popup.purchase.PurchasePopup
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.AppUtils
import shared.core.app.util.CountdownManager
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.StatusBarUtil
import tsch.stech.qtech.util.TimeFormatter
import shared.core.app.visibility.callback.LotteryCallback
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter
import kotlin.math.abs

class MoneyCardMainActivity: BaseActivity() {

    companion object {
        /**
         * Starts the page only when LoginHelper.requireLogin returns true for the given context;
         * otherwise nothing is started here.
         */
        fun start(act: Context) {
            if (LoginHelper.requireLogin(act)) {
                act.startActivity(Intent(act, MoneyCardMainActivity::class.java))
            }
        }
    }

    private lateinit var binding: MoneyCardMainActivityBinding

    private val mainViewModel: MoneyCardMainViewModel by viewModels()
    private val advertViewModel: AdvertViewModel by viewModels()
    private var advertData: AdvertDataBean? = null

    private var fragments: ArrayList<BTBaseFragment> = ArrayList()
    private var investCards: ArrayList<MoneyCardPurchaseBean>? = null
    private var limitActivity: MoneyCardLimitActivitiesBean? = null

    /**
     * Last remaining countdown time reported by CountdownManager; onResume uses it to restart the
     * countdown after the page was stopped.
     */
    private var activityTime = 0L
    /**
     * Wall-clock millis recorded in onStop; zero means there is nothing to adjust, and onResume
     * clears it after using it.
     */
    var stopTime: Long = 0

    /**
     * Keeps the back-press or close-button lottery prompt to at most once per page instance;
     * onCreate resets it.
     */
    private var limitActivityShown = false
    /**
     * Whether the purchase in progress belongs to a limited activity; paySucc copies it into
     * AppState.newCardPaid.
     */
    private var newCardFlag = false

    var mApi: IWXAPI? = null
    /**
     * WeChat order awaiting confirmation; a non-empty value makes onResume poll the order status,
     * and the pay-status observer clears it after any answer.
     */
    var wxPayOrderId: String = ""

    private var popup: PurchasePopup? = PurchasePopup()


    /**
     * Intercepts the first back press while a loaded activity has isShow, showType and
     * activityType all equal to 1, and shows the lottery dialog instead of leaving. A second back
     * press finishes normally because limitActivityShown is then true.
     */
    override fun onBackPressed() {
        limitActivity?.let { activity ->
            if (!limitActivityShown &&
                activity.isShow == 1 &&
                activity.showType == 1 &&
                activity.activityType == 1) {
                limitActivityShown = true
                showLotteryDialog(activity)
                return
            }
        }
        super.onBackPressed()
    }



    override fun initData() {}

    override fun initViewProperty() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = MoneyCardMainActivityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Clears the shared paid flag so a purchase from an earlier visit cannot trigger the
        // paid-user lottery branch in limitActivityObserver.
        AppState.newCardPaid = false
        limitActivityShown = false
        activityTime = 0
        stopTime = 0
        initViews()
        observeData()
        // Member info and the limited activity are requested only after the observers are
        // attached, so their results reach this page.
        loadMemberData()

        // Reports a page view with whether the stored user's card status is 1; nothing is reported
        // when no user data is loaded.
        UserManager.getInstance().userData?.let {
            EventReporter.reportNewCardPageView(it.investCardUserStatus.status == 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the latest popup created by showPurchasePopup so it does not outlive the
        // activity window.
        popup?.dismiss()
        popup = null
    }

    /**
     * Built during field initialisation with the no-argument Handler constructor, so it is bound
     * to the looper of the thread constructing the activity. Pay results are therefore handled
     * there and not on the IO thread that produced them.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1001 -> {
                    // The map is the raw payV2 result posted by goZFBPay; PayResult exposes its
                    // resultStatus.
                    val map = msg.obj as Map<String, String>
                    val resultDataResult = PayResult(map)
                    // Status 9000 counts as success and refreshes through paySucc, 6001 shows a
                    // cancel toast, and every other status shows a failure toast with no reload.
                    when (resultDataResult.resultStatus) {
                        "9000" -> {
                            showToast("支付宝充值成功")
                            paySucc()
                        }
                        "6001" -> {
                            showToast("充值取消")
                        }
                        else -> {
                            showToast("充值失败")
                        }
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    fun goZFBPay(requestMessage: String?) {
        // payV2 blocks while the user goes through the Alipay flow, so it runs on the IO
        // dispatcher and passes its result to the handler as message 1001.
        GlobalScope.launch(Dispatchers.IO) {
            val alipay = PayTask(this@MoneyCardMainActivity)
            val result = alipay.payV2(requestMessage, true)
            val msg = Message()
            msg.what = 1001
            msg.obj = result
            handler.sendMessage(msg)
        }
    }

    /**
     * Shared success path for both payment routes. The limited-activity flag is published before
     * the reload, so a reloaded activity with status 1 opens the lottery dialog.
     */
    fun paySucc() {
        AppState.newCardPaid = newCardFlag
        loadMemberData()
    }




    /**
     * Holds the last status bar mode applied, so the listener calls StatusBarUtil only when moving
     * between offset zero and a scrolled offset. Starting true makes the first offset-zero
     * callback set the non-light mode.
     */
    private var toolbarExpanded = true

    private fun setStatusBarMode(dark: Boolean) {
        StatusBarUtil.setLightStatusBar(this, dark)
    }

    /**
     * The progress goes into the binding variable and the divider alpha; values above 1 are passed
     * through unchanged.
     */
    private fun applyScrollProgress(progress: Float) {
        binding.scrollProgress = progress
        binding.cardDivider.alpha = progress
    }

    /**
     * The top spacer gets the status bar height, and that same height becomes the scroll distance
     * over which the header fades in.
     */
    private fun setStatusBarHeight() {
        val lp = binding.vStatusBarTop.layoutParams
        lp.height = BTApp.getStatusBarHeight(this)
        setupAppBarListener(lp.height.toFloat())
        binding.vStatusBarTop.layoutParams = lp
    }

    private fun setupAppBarListener(threshold: Float) {
        applyScrollProgress(0f)
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val progress = abs(verticalOffset).toFloat() / threshold
                when {
                    progress == 0f -> {
                        applyScrollProgress(0f)
                        if (toolbarExpanded) {
                            setStatusBarMode(false)
                            toolbarExpanded = false
                        }
                    }
                    else -> {
                        applyScrollProgress(progress)
                        if (!toolbarExpanded) {
                            setStatusBarMode(true)
                            toolbarExpanded = true
                        }
                    }
                }
            }
        )
    }



    private fun initViews() {
        StatusBarUtil.setLightStatusBar(this, false)
        setStatusBarHeight()

        // Works like onBackPressed: the first tap with a qualifying activity shows the lottery
        // dialog, and later taps finish the page.
        binding.shareImage.setOnClickListener {
            limitActivity?.let { activity ->
                if (!limitActivityShown &&
                    activity.isShow == 1 &&
                    activity.showType == 1 &&
                    activity.activityType == 1) {
                    limitActivityShown = true
                    showLotteryDialog(activity)
                    return@setOnClickListener
                }
            }
            finish()
        }

        binding.balanceText.setOnClickListener {
            EventReporter.eventAndLog("newcard_rule_click_count", "新省钱卡-规则说明-点击量")
            MoneyCardRuleActivity.start(this)
        }

        // Answer to checkOrderStatus for a WeChat order, where code 0 means paid. The stored order
        // id is cleared on any answer, so onResume does not poll it again.
        mainViewModel.getPayStatus().observe(this) { status ->
            if (status.code == 0) {
                showToast("购买成功")
                paySucc()
            }
            wxPayOrderId = ""
        }

        // Does nothing until limitActivityObserver has stored an activity. After that, each tap
        // reports the click and opens the lottery dialog, with no once-only guard.
        binding.headerLayout.setOnClickListener {
            limitActivity?.let { activity ->
                EventReporter.trackNewCardIconPayPickClick(activity.activityId)
                showLotteryDialog(limitActivity = activity)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        mainViewModel.getMemberInfoLiveData().observe(this, memberInfoObserver)
        mainViewModel.getPayData().observe(this, rechargeObserver)
        advertViewModel.advertData.observe(this, advertObserver)
        mainViewModel.getLimitActivitiesLiveData().observe(this, limitActivityObserver)
        // CountdownManager is a shared instance, so this observer also receives the ticks started
        // by startCountdown and onResume.
        CountdownManager.instance.countdownData.observe(this, countdownObserver)
    }

    private fun loadMemberData() {
        mainViewModel.loadMemberInfo(this)
        mainViewModel.loadLimitActivities(this)
    }

    /**
     * Sends the cached advert only to the first fragment, chosen by its type. If no advert is
     * cached yet it requests one, and advertObserver calls back here when it arrives.
     */
    private fun dispatchAdvert() {
        val advert = advertData
        if (advert != null) {
            if (fragments.isNotEmpty()) {
                when (val frag = fragments.first()) {
                    is MoneyCardPurchaseFragment -> frag.setAdvertData(advert)
                    is MoneyCardSignInFragment -> frag.updateAdvertList(advert)
                }
            }
        } else {
            loadAdvert()
        }
    }

    private fun loadAdvert() {
        // Asks for the advert at this page's position key, index 0; the result arrives through
        // advertObserver.
        advertViewModel.getAdvertByPos("invest_card_activity", 0, this)
    }

    private fun onAdvertClick(advert: AdvertBean) {
        EventReporter.reportNewCardAdClick(advert.id)
        val track = buildTrackData(advert)
        ClickTracker.jumpByLink(this, advert.linkType, advert.linkUrl, 0, track)
    }

    /**
     * Tags the link jump as advert-sourced with the advert's title and id, so ClickTracker can
     * attribute it.
     */
    private fun buildTrackData(advert: AdvertBean): TrackData {
        return TrackData.FACTORY.newTracker()
            .advertSource()
            .withTitle(advert.advertTitle)
            .withId(advert.id.toString())
    }

    private fun showUnsupportedGameDialog() {
        UnSupportGameDialog.show(this, 0)
        EventReporter.eventAndLog("newcard_Gamelist_click_count", "新省钱卡-不可用名单-点击量")
    }


    /**
     * Each emission rebuilds the header texts, the button handler and the whole fragment list.
     * This is how the page switches between sign-in and purchase views when a reload after
     * purchase or sign-in changes userStatus.
     */
    private val memberInfoObserver = Observer<MoneyCardMemberInfoBean> { data ->

        val isSignIn = data.userStatus == 0 //0已经开通，1未开通
        // Status 1 shows the open label; any other status, including 0, shows the renew label.
        binding.ruleText.text = if (data.userStatus == 1) "立即开通" else "立即续费"
        investCards = data.investCardVos

        binding.ruleText.setOnClickListener {
            if (data.userStatus == 1) {
                EventReporter.eventAndLog("newcard_Pay_click_count", "新省钱卡-立即开通-点击量")
            } else {
                EventReporter.eventAndLog("newcard_renew_click_count", "新省钱卡-立即续费-点击量")
            }
            showPurchasePopup(activity = null, backToFirst = true, showContent = true, limitActivity = false)
        }

        if (data.userStatus == 1) {
            binding.rechargeText.text = "未开通"
            binding.expireText.text = "开通即回本，每日再领50平台币"
        } else {
            // Status 0 shows the expiry date, with vaildTime multiplied by 1000 before formatting;
            // any other status besides 1 falls back to the not-opened text.
            binding.rechargeText.text = if (data.userStatus == 0) "有效期至" + TimeFormatter.format(data.vaildTime * 1000, TimeFormatter.DATE_FORMAT) else "未开通"

            val receivedText = "累计领取" + "¥" + (data.receivedPtbNum / 10)
            val span = SpannableString(receivedText)
            // The size span starts at index 5, right after the four-character label and the ¥
            // sign, so only the amount is enlarged to 18 dp.
            span.setSpan(AbsoluteSizeSpan(18, true), 5, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.expireText.text = span
        }

        // Status 0 gets the sign-in fragment. Every other status gets the purchase fragment, which
        // needs investCardVos to be non-null, or the !! throws.
        fragments = if (isSignIn) {
            arrayListOf(
                MoneyCardSignInFragment.newInstance(data).apply {
                    setOnSignInClickListener(object : MoneyCardSignInFragment.SignInListener {
                        override fun onSignInSuccess() {
                            loadMemberData()
                        }

                        override fun onAwardReceived() {
                            loadMemberData()
                        }

                        override fun onStatusClick() {
                            showUnsupportedGameDialog()
                        }

                        override fun onAdvertClick(bean: AdvertBean) {
                            this@MoneyCardMainActivity.onAdvertClick(bean)
                        }


                    })
                }
            )
        } else {
            arrayListOf(
                MoneyCardPurchaseFragment.newInstance(investCards!!,data.monthlyTotal, this).apply {
                    setPurchaseOnClickListener(object : MoneyCardPurchaseFragment.PurchaseListener {
                        override fun onClose() {
                            showUnsupportedGameDialog()
                        }

                        override fun onAdvertClick(bean: AdvertBean) {
                            this@MoneyCardMainActivity.onAdvertClick(bean)
                        }

                        override fun onPurchase(position: Int, bean: MoneyCardPurchaseBean) {
                            purchaseCard(view = position,
                                activityId = "",
                                limitActivity = false,
                                bean = bean)
                        }
                    })
                }
            )
        }
        // A new adapter is set on every member-info emission, replacing the fragments from the
        // previous emission.
        binding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments)
        binding.viewPager.offscreenPageLimit = 0
        // Runs after the fragments are replaced, so the advert reaches the new first fragment.
        dispatchAdvert()
    }

    /**
     * Only a response carrying an inner data object starts the external pay. Its orderId is kept
     * so onResume can confirm the order when the user returns.
     */
    private val rechargeObserver = Observer<RechargeWrapData> { data ->
        data.data.data?.let { wxbean ->
            wxPayOrderId = wxbean.orderId
            PayUtil.getInstance().startPay(data, 1002, this)
        }
    }

    private val advertObserver = Observer<AdvertDataBean> { data ->
        if (advertData == null) {
            // Keeps the first advert received; later emissions still trigger a dispatch but reuse
            // that first advert.
            advertData = data
        }
        dispatchAdvert()
    }

    /**
     * Branches are tried in order and the first match wins: paid-user lottery, automatic lottery
     * for activity type 0, header with countdown, header without countdown, else hidden. Example:
     * isShow 1, status 1 and a paid flag set by paySucc show the dialog and leave the header as it
     * was.
     */
    private val limitActivityObserver = Observer<MoneyCardLimitActivitiesBean> { data ->
        try {
            limitActivity = data
            if (data.isShow == 1 && data.status == 1 && AppState.newCardPaid) {
                showLotteryDialog(data)
            } else if (data.isShow == 1 && data.activityType == 0 && data.showType == 1) {
                showLotteryDialog(data)
            } else if (data.isShow == 1 && data.showType == 0 && data.isCountDown == 1 && data.countDown.toLong() > 0) {
                binding.headerLayout.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                startCountdown(data)
                EventReporter.trackNewCardIconPayPageview(data.activityId)
            } else if (data.isShow == 1 && data.showType == 0 && data.isCountDown == 0 || data.status == 1) {
                // Because && binds tighter than || in the condition above, status 1 alone is
                // enough to reach this branch, whatever isShow and showType are.
                binding.headerLayout.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                EventReporter.trackNewCardIconPayPageview(data.activityId)
            } else {
                binding.headerLayout.visibility = View.GONE
            }

            // The floating icon is chosen separately from the branches above: one image while a
            // positive countdown exists, the other otherwise.
            if (data.isCountDown == 1 && data.countDown.toLong() > 0) {
                Glide.with(this).load(R.drawable.money_card_float_icon).into(binding.backImage)
            } else {
                Glide.with(this).load(R.drawable.money_card_activities_float_no_time).into(binding.backImage)
            }
        } catch (e: Exception) {
            // Any exception in the update lands here, and the remaining steps are skipped.
            AppLogUtil.logDebug("---MoneyCardMainActivity---", "错误信息=$e")
        }
    }

    private fun startCountdown(data: MoneyCardLimitActivitiesBean) {
        try {
            CountdownManager.instance.start(data.countDown.toLong(), false, false)
        } catch (ex: Exception) {
            AppLogUtil.logDebug("MoneyCardMainActivity", "时间类型装换错误 e=$ex")
        }
    }

    /**
     * Each tick stores the remaining time and updates the title. Once outTime is set or the time
     * reaches zero, it makes the same CountdownManager call as onPause and hides the header.
     */
    private val countdownObserver = Observer<DataOfTime> { data ->
        activityTime = data.time
        val outTime = data.outTime
        if (!outTime && data.time > 0) {
            binding.titleText.text = TimeFormatter.formatCountdown(data.time, true)
        } else {
            CountdownManager.instance.start(0, false, true)
            binding.headerLayout.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Uses the same arguments as the expiry path in countdownObserver; after an onStop,
        // onResume may restart the countdown from activityTime.
        CountdownManager.instance.start(0L, false, true)
    }

    override fun onResume() {
        super.onResume()
        // A pending WeChat order is checked 800 ms after the page returns, on the IO dispatcher;
        // the answer arrives through the pay-status observer.
        if (!TextUtils.isEmpty(wxPayOrderId)) {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(800)
                mainViewModel.checkOrderStatus(wxPayOrderId, this@MoneyCardMainActivity)
            }
        }
        // Restarts the countdown only when the page was stopped while it was running. stopTime is
        // reset first, so a later resume without another stop does not restart it again.
        if (stopTime > 0 && activityTime > 0) {
            val subTime = System.currentTimeMillis() - stopTime
            stopTime = 0
            val tempTime = if (subTime >= 0 && 0 > 0) subTime else 0L
            AppLogUtil.logDebug("获取当前的时间", "subTime=$tempTime,tempTime=$tempTime,activityTime=$activityTime, countTime= ${activityTime - tempTime}")
            CountdownManager.instance.start(activityTime - tempTime, true, false)
        }
    }

    override fun onStop() {
        super.onStop()
        stopTime = System.currentTimeMillis()
    }

    /**
     * Does nothing until member info has supplied investCards. Each call replaces the popup field
     * with a new popup, so onDestroy dismisses only the latest one.
     */
    private fun showPurchasePopup(activity: MoneyCardLimitActivitiesBean?, backToFirst: Boolean, showContent: Boolean, limitActivity: Boolean) {
        investCards?.let { data ->
            popup = PurchasePopup().apply {
                show(this@MoneyCardMainActivity, binding.root, data, backToFirst, showContent)
                setPopupOnClickListener(object : PurchasePopup.PopupClickListener {
                    override fun onPurchaseClick(view: Int, bean: MoneyCardPurchaseBean) {
                        // In limited-activity mode the chosen card is ignored and the activity's
                        // cardId is bought. The click is reported even when activity is null, with
                        // an empty id.
                        if (limitActivity) {
                            activity?.let {
                                purchaseCard(view = view,
                                    activityId = it.activityId,
                                    limitActivity = true,
                                    bean = MoneyCardPurchaseBean(cardId = it.cardId))
                            }
                            EventReporter.reportNewCardActivityPayClick(view, activity?.activityId ?: "")
                        } else {
                            purchaseCard(view = view,
                                activityId = "",
                                limitActivity = false,
                                bean = bean)
                        }
                    }
                })
            }
        }
    }

    /**
     * View 0 pays with type 1, and view 1 pays with type 2 after a WeChat install check. The
     * report type is 1 for view 0 and 2 for every other view; views other than 0 and 1 report
     * without paying.
     */
    private fun purchaseCard(view: Int, activityId: String, limitActivity: Boolean, bean: MoneyCardPurchaseBean) {
        val reportPayType = if (view == 0) 1 else 2
        // Set before paying so that paySucc knows, whichever route completes, whether this
        // purchase came from a limited activity.
        newCardFlag = limitActivity
        EventReporter.reportNewCardPayClick(reportPayType, bean.cardName)
        when (view) {
            0 -> mainViewModel.pay(bean.cardId, 1, activityId, limitActivity, this)
            1 -> {
                if (AppUtils.isWeChatInstalled(BTApp.getContext())) {
                    mainViewModel.pay(bean.cardId, 2, activityId, limitActivity, this)
                } else {
                    showToast("未安装微信！")
                }
            }
        }
    }

    /**
     * Each call creates and shows a new dialog. Its callbacks send buying to purchaseCard with
     * view 0, details to the limited-mode popup, and refresh to a member-info reload only.
     */
    private fun showLotteryDialog(limitActivity: MoneyCardLimitActivitiesBean) {
        MoneyCardLotteryDialog(this, limitActivity, object : LotteryCallback {
            override fun onBuy() {
                purchaseCard(0, limitActivity.activityId, true,
                    MoneyCardPurchaseBean(cardId = limitActivity.cardId))
            }

            override fun onRefresh() {
                mainViewModel.loadMemberInfo(this@MoneyCardMainActivity)
            }

            override fun onClick() {
                showPurchasePopup(activity = limitActivity,
                    backToFirst = false,
                    showContent = false,
                    limitActivity = true)
            }

            // On close, the header is restored by the same countdown and no-countdown rules as
            // limitActivityObserver, but without its isShow and showType checks. When neither rule
            // matches, the header is left unchanged.
            override fun close() {
                try {
                    if (limitActivity.isCountDown == 1 && limitActivity.countDown.toLong() > 0) {
                        binding.headerLayout.visibility = View.VISIBLE
                        binding.titleText.visibility = View.VISIBLE
                        startCountdown(limitActivity)
                        EventReporter.trackNewCardIconPayPageview(limitActivity.activityId)
                    } else if (limitActivity.isCountDown == 0 || limitActivity.status == 1) {
                        binding.headerLayout.visibility = View.VISIBLE
                        binding.titleText.visibility = View.GONE
                        EventReporter.trackNewCardIconPayPageview(limitActivity.activityId)
                    }
                } catch (e: Exception) {
                    AppLogUtil.logDebug("---MoneyCardMainActivity---", "关闭弹窗时错误信息=$e")
                }
            }
        }).show()
    }

}
