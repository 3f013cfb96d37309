/*
 * Shows a user's profile page for the open id passed in the launch intent. onCreate inflates the
 * binding and runs initView, which reads the id (finishing on an empty one) and wires the label
 * row, five tab fragments, the top bar and the collapsing header. observeViewModels then
 * subscribes to PersonalDetailVM's LiveData and starts the loads. Each detail result refreshes the
 * labels, the signature, the banner and the title row, and is stored in binding.personalDetail,
 * which the click handlers read later. AppBarLayout offsets drive header alpha and status bar
 * style, and every resume after a pause reloads the detail.
 */
package com.dalsalor.yiyuan.main.personal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult
import com.dalsalor.yiyuan.bean.personal.PersonalLabelsBean
import com.dalsalor.yiyuan.bean.report.ReportBean
import com.dalsalor.yiyuan.custom.UserTitleRecycleView
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.ActivityPersonalCenterBinding
import com.dalsalor.yiyuan.dialog.ReportDialog
import com.dalsalor.yiyuan.dialog.nim.SignatureSettingDialog
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.adapter.TabAdapter
import com.dalsalor.yiyuan.main.home.view.PersonalLabelDecoration
import com.dalsalor.yiyuan.main.personal.adapter.PersonalLabelAdapter
import com.dalsalor.yiyuan.main.personal.fragment.CommunityPostFragment
import com.dalsalor.yiyuan.main.personal.fragment.GameEvaluationFragment
import com.dalsalor.yiyuan.main.personal.fragment.PersonalCollectFragment
import com.dalsalor.yiyuan.main.personal.fragment.PersonalFilesFragment
import com.dalsalor.yiyuan.main.personal.fragment.ReplyFragment
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalDetailVM
import com.dalsalor.yiyuan.main.personal.viewmodel.PersonalFilesVM
import com.dalsalor.yiyuan.main.web.WebActivity
import com.google.android.material.appbar.AppBarLayout
import com.norteria.yiyuan.R
import common.base.app.ui.back.BackPressHelper
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.StatusBarUtil
import tsch.stech.qtech.util.TabLayoutStyler
import base.core.common.util.ui.ViewUtils
import tsch.stech.qtech.case_.z.ImageLoader2
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import kotlin.math.abs

/**
 * 个人主页
 */
class PersonalCenterActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView runs, so every method that touches views depends on
     * onCreate having reached that point.
     */
    private lateinit var binding: ActivityPersonalCenterBinding
    private val viewModel: PersonalDetailVM by viewModels()
    /**
     * Renaming the JVM getter keeps the generated getFilesViewModel() from clashing with the
     * private accessor of the same name declared below.
     */
    @get:JvmName("filesViewModelValue")
    private val filesViewModel: PersonalFilesVM by viewModels()
    /**
     * Created in initView only after the open id passes the empty check, so it stays null on the
     * early-finish path.
     */
    private var labelAdapter: PersonalLabelAdapter? = null
    /**
     * Records the status bar style last applied so the offset listener only calls StatusBarUtil
     * when the style actually flips. It starts true although onCreate applies false, so the first
     * callback at offset 0 applies false again and syncs the flag.
     */
    private var isStatusBarLight = true
    /**
     * Holds the dialog currently shown, so a new tap can dismiss the old one first and onDestroy
     * can close it.
     */
    private var _signatureDialog: SignatureSettingDialog? = null
    /** 页面暂停后恢复时需要重新加载详情 */
    private var needsRefresh = false

    /**
     * Empty until initView reads the extra. An empty value is treated as invalid, and both
     * initView and onCreate stop on it.
     */
    private var openId = ""

    /**
     * Positions here must match the fragment order in initView and the tab positions, because the
     * tab listener indexes this list by tab.position for event names.
     */
    private val tabTitles = arrayListOf("主页", "帖子", "回复", "评价", "收藏")

    /**
     * The adapter holds this same list instance, so buildLabels refills it in place and only
     * notifies rather than handing over a new list.
     */
    private val labelList = ArrayList<PersonalLabelsBean>()
    /**
     * Filled by the detail observer. Until the first result arrives the click handlers see an
     * empty string.
     */
    private var dressUpUrl = ""
    private var communityCoinJumpUrl = ""


    companion object {
        const val OPEN_ID = "open_id"
        fun start(context: Context, openId: String) {
            val intent = Intent(context, PersonalCenterActivity::class.java)
            intent.putExtra(OPEN_ID, openId)
            context.startActivity(intent)
        }
    }

    override fun initViewProperty() {}

    override fun initData() {}

    /**
     * Order matters: the binding must exist before initView. initView may call finish, and then
     * onCreate still continues, so the open id check below is what stops observers and loads from
     * starting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(false)
        binding = ActivityPersonalCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        if (TextUtils.isEmpty(openId)) return
        observeViewModels()
    }
    /**
     * Built when the activity is constructed, with the class simple name as both arguments. The
     * detail observer calls createDownloadTrack again to get a fresh instance for the title row.
     */
    private var trackData: TrackData = createDownloadTrack()
    private fun createDownloadTrack(): TrackData {
        return TrackData.create(
            PersonalCenterActivity::class.java.simpleName,
            PersonalCenterActivity::class.java.simpleName
        )
    }

    /**
     * BackPressHelper is given the ViewPager first. The activity closes only when it reports that
     * nothing handled the press.
     */
    override fun onBackPressed() {
        // 未被 ViewPager 内页面处理时才执行默认返回
        if (!BackPressHelper.handleBackPress(binding.vpPersonalCenter)) {
            super.onBackPressed()
        }
    }

    private fun setStatusBarLight(isLight: Boolean) {
        StatusBarUtil.setStatusBarLight(this, isLight)
    }

    private fun initView() {
        // A missing extra becomes an empty string, so one emptiness check covers both the absent
        // and the blank case.
        openId = intent.getStringExtra(OPEN_ID) ?: ""

        if (TextUtils.isEmpty(openId)) {
            ToastUtil.show(this, getString(R.string.tip_get_user_error))
            finish()
            return
        }

        labelAdapter = PersonalLabelAdapter(labelList)
        binding.rvPersonDesc.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvPersonDesc.adapter = labelAdapter
        // Spacing between label items is 24dp converted to pixels for the current display.
        binding.rvPersonDesc.addItemDecoration(
            PersonalLabelDecoration(DimenUtils.dpToPx(this, 24))
        )

        TabLayoutStyler.applyTabTextStyles(binding.personalCenterTabsTitle, 15f, 14f)

        // Dispatches on the type value assigned in buildLabels: 0 follows, 1 fans, 2 likes (no
        // action), 3 coins. Changing those numbers there breaks this mapping.
        labelAdapter?.setOnItemClickListener(object : PersonalLabelAdapter.OnItemClickListener {
            override fun onItemClick(labelsBean: PersonalLabelsBean) {
                when (labelsBean.type) {
                    0 -> {
                        //关注页面
                        var url: String = "https://portal.example/personal/ta/concerns/$openId"
                        // Before the first detail result the LiveData value is null, so the page
                        // opens the other-user URL. It switches to the own-user URL only when
                        // oneself equals 1.
                        getDetailViewModel().personalDetailResult.value?.let {
                            if (it.oneself == 1) {
                                url = "https://portal.example/personal/my/concerns/$openId"
                            }
                        }
                        WebActivity.jump(this@PersonalCenterActivity, url, trackData)
                        // The event is reported only when the detail is bound and the count is
                        // non-null, so taps before loading open the page without reporting.
                        binding.personalDetail?.let { result ->
                            result.focusTotal?.let { EventReporter.reportProfileFollowListClick(it) }
                        }
                    }
                    1 -> {
                        //粉丝
                        WebActivity.jump(
                            this@PersonalCenterActivity,
                            "https://portal.example/personal/fans/$openId",
                            trackData
                        )
                        binding.personalDetail?.let { result ->
                            result.fansTotal?.let { EventReporter.reportProfileFansClick(it) }
                        }
                    }
                    2 -> {
                        //获赞
                    }
                    3 -> {
                        //源币
                        WebActivity.jump(
                            this@PersonalCenterActivity,
                            ActivityStack.appendOpenId(communityCoinJumpUrl, openId)
                        )
                        binding.personalDetail?.let { result ->
                            result.communityCoinTotal?.let {
                                EventReporter.trackCommunityCurrencyClick(it, selfString())
                            }
                        }
                    }
                }
            }
        })

        // LinkedHashMap keeps insertion order, so tab order follows tabTitles. The titles must
        // stay distinct or a later fragment would replace an earlier one.
        val fragmentMap = LinkedHashMap<String, Fragment>()
        fragmentMap[tabTitles[0]] = PersonalFilesFragment.newInstance(openId)
        fragmentMap[tabTitles[1]] = CommunityPostFragment.newInstance(openId)
        fragmentMap[tabTitles[2]] = ReplyFragment.newInstance(openId)
        fragmentMap[tabTitles[3]] = GameEvaluationFragment.newInstance(openId)
        fragmentMap[tabTitles[4]] = PersonalCollectFragment.newInstance(openId)
        binding.vpPersonalCenter.adapter = TabAdapter(supportFragmentManager, fragmentMap)
        // A limit of 5 covers all pages, so no fragment is destroyed when the user swipes away and
        // each keeps its loaded state.
        binding.vpPersonalCenter.offscreenPageLimit = 5
        binding.vpPersonalCenter.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.personalCenterTabsTitle.setupWithViewPager(binding.vpPersonalCenter)
        binding.personalCenterTabsTitle.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The same title and the self/other string are sent as both a click and a view
                    // event on every selection, including the one setupWithViewPager makes.
                    EventReporter.reportProfileTabClick(tabTitles[tab.position], selfString())
                    EventReporter.reportProfileTabView(tabTitles[tab.position], selfString())
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Posted so it runs after the tabs are laid out and their views exist. The 12 is passed as
        // raw pixels, not dp.
        binding.personalCenterTabsTitle.post {
            for (i in 0..binding.personalCenterTabsTitle.tabCount) {
                val tab = binding.personalCenterTabsTitle.getTabAt(i)
                val view = tab?.tabView
                val titleView = view?.textView
                titleView?.setPadding(12, 0, 12, 0)
            }
            binding.personalCenterTabsTitle.postInvalidate()
        }

        val params = binding.statusBarTop.layoutParams
        // The spacer is sized to the status bar height so the header content starts below it.
        params.height = BTApp.getStatusBarHeight(this)
        binding.statusBarTop.layoutParams = params

        binding.topBar.leftIcon.setOnClickListener { finish() }

        binding.topBar.settingsIcon.setOnClickListener {
            ReportDialog.showReport(this, ReportBean("0", 4, openId))
            EventReporter.reportProfileMoreClick()
        }

        binding.llPersonalSelf.setOnClickListener {
            // The dress-up URL is only set by the detail observer, so a tap before loading shows
            // the retry toast instead of opening the page.
            if (ActivityStack.isUrlEmpty(dressUpUrl)) {
                ToastUtil.showToast("数据异常,请重新进入个人主页~")
            } else {
                WebActivity.jump(this, ActivityStack.appendOpenId(dressUpUrl, openId))
                EventReporter.reportProfileWindowClick()
            }
        }

        setupHeaderLayout()
    }

    private fun setupHeaderLayout() {
        // Collapse distance is 50dp plus the toolbar height. It is used both as the fade range in
        // the offset listener and as the title toolbar's height.
        val headerHeight = DimenUtils.dpToPx(this, 50) + ViewUtils.getToolbarHeight(this)
        addOffsetListener(headerHeight.toFloat())
        applyHeaderHeight(headerHeight)
    }

    private fun applyHeaderHeight(height: Int) {
        // The height is applied in a posted runnable, after the view has been attached and given
        // layout params.
        binding.toolbarPersonalTitle.post {
            val layoutParams = binding.toolbarPersonalTitle.layoutParams
            layoutParams.height = height
            binding.toolbarPersonalTitle.layoutParams = layoutParams
        }
    }

    private fun addOffsetListener(scrollHeight: Float) {
        // Starts in the expanded look: the background is fully visible and the bar content is
        // hidden.
        updateHeaderAlpha(1f, 0f)

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val offset = abs(verticalOffset)
            // verticalOffset is zero or negative while collapsing, so abs gives the distance
            // scrolled. For example, with scrollHeight 318 and offset -159, progress is 0.5 and
            // background and content both get alpha 0.5.
            val progress = offset / scrollHeight

            // Only an exact zero counts as fully expanded and restores the dark status bar. Any
            // scroll at all switches to the light style, and the flag keeps it from being
            // reapplied on every callback.
            if (progress == 0.0f) {
                updateHeaderAlpha(1f, 0f)
                if (isStatusBarLight) {
                    setStatusBarLight(false)
                    isStatusBarLight = false
                }
            } else {
                updateHeaderAlpha(1f - progress, progress)
                if (!isStatusBarLight) {
                    setStatusBarLight(true)
                    isStatusBarLight = true
                }
            }

            updateTitleVisibility(scrollHeight, offset)
        })
    }

    /**
     * The compact header appears only after scrolling 42dp past the collapse range and fades in
     * over the next 31dp. At density 3, with a 318px range, the trigger is 444px and maxHeight
     * 93px, so offset 490 gives alpha of about 0.49.
     */
    private fun updateTitleVisibility(scrollHeight: Float, offset: Int) {
        val triggerHeight =
            scrollHeight + DimenUtils.dpToPx(this@PersonalCenterActivity, 42)

        if (offset > triggerHeight) {
            binding.topBar.headerContent.visibility = View.VISIBLE
            val maxHeight = DimenUtils.dpToPx(this, 31)
            val progress = (offset - triggerHeight) / maxHeight
            binding.topBar.setHeaderAlpha(progress)
        } else {
            binding.topBar.headerContent.visibility = View.GONE
        }
    }

    /**
     * Callers pass complementary values. The status bar spacer follows the title alpha and the
     * banner image follows the background alpha, so one fades in as the other fades out.
     */
    private fun updateHeaderAlpha(backgroundAlpha: Float, titleAlpha: Float) {
        binding.topBar.setBarAlpha(backgroundAlpha)
        binding.topBar.setContentAlpha(titleAlpha)
        binding.statusBarTop.alpha = titleAlpha
        binding.personalCenterBg.alpha = backgroundAlpha
    }

    /**
     * The label order and type numbers set here are what the click dispatch in initView switches
     * on.
     */
    private fun buildLabels(result: PersonalDetailResult) {
        labelList.clear()
        labelList.add(PersonalLabelsBean("关注", result.focusTotal, 0))
        labelList.add(PersonalLabelsBean("粉丝", result.fansTotal, 1))
        labelList.add(PersonalLabelsBean("获赞", result.praiseTotal, 2))
        labelList.add(PersonalLabelsBean("源币", result.communityCoinTotal, 3))
        labelAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns the self string only when a detail has loaded and oneself equals 1. Before loading,
     * every event is tagged as viewing another user.
     */
    fun selfString(): String {
        if (getDetailViewModel().personalDetailResult.value != null &&
            getDetailViewModel().personalDetailResult.value!!.oneself == 1
        ) {
            return "自己"
        }

        return "他人"
    }

    /** 展示他人的个性签名 */
    private fun showSignature(signature: String?) {
        // Read-only display for other users: a null or empty signature falls back to the default
        // string, and the text is capped at two lines with an end ellipsis.
        var sig = signature
        if (TextUtils.isEmpty(sig)) {
            sig = getString(R.string.default_signature)
        }
        binding.tvSignature.maxLines = 2
        binding.tvSignature.ellipsize = TextUtils.TruncateAt.END
        binding.tvSignature.setText(sig)
    }

    /** 展示可编辑的个性签名，末尾图标点击后弹出修改弹窗 */
    private fun setSignature(signature: String?) {
        // The text always ends with the literal placeholder "icon". The last four characters get
        // the click span and the edit-icon image, so any suffix change must keep that ending.
        val signatureText = if (TextUtils.isEmpty(signature)) {
            getString(R.string.default_signature) + " icon"
        } else {
            signature!!
            // The width is compared with two lines of screen width minus 34dp, and the character
            // count to keep is scaled by that ratio. For example, 100 characters measuring 1000px
            // against 800px keeps 80 characters, then drops 6 for the "… icon" suffix, leaving 74
            // plus the suffix.
            val sigTxtLen = binding.tvSignature.paint.measureText(signature)
            val txtWid = (DimenUtils.getScreenWidth(this) - DimenUtils.dpToPx(this, 34)) * 2
            if (sigTxtLen > txtWid) {
                val cut = (signature.subSequence(
                    0, (txtWid / sigTxtLen * signature.length).toInt()
                )).toString()
                val suffix = "… " + "icon"
                "${cut.subSequence(0, cut.length - suffix.length)}$suffix"
            } else {
                "$signature icon"
            }
        }
        val spanStr = SpannableString(signatureText)
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                dismissSignatureDialog()
                // The dialog is seeded with the raw signature argument, not the display text that
                // carries the ellipsis and placeholder.
                _signatureDialog = SignatureSettingDialog(
                    this@PersonalCenterActivity,
                    signature,
                    object : SignatureSettingDialog.CallBack {
                        override fun onCancel() {
                            dismissSignatureDialog()
                        }

                        override fun onSubmit(newSignature: String) {
                            // Submitting does not close the dialog here. The update-signature
                            // observer closes it once the view model posts a result.
                            getDetailViewModel().updateSignature(newSignature, this@PersonalCenterActivity)
                        }
                    }
                )
                _signatureDialog?.show()
                EventReporter.trackModifySignatureClick()
            }
        }, signatureText.length - "icon".length, signatureText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // If the drawable cannot be loaded, the placeholder stays visible as the word "icon" but
        // still opens the dialog.
        val drawable = ContextCompat.getDrawable(this, R.drawable.icon_personal_edit_signature)
        if (drawable != null) {
            val size = DimenUtils.dpToPx(this, 14)
            drawable.setBounds(0, 0, size, size)
            val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
            spanStr.setSpan(imageSpan, signatureText.length - "icon".length, signatureText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvSignature.text = spanStr
        // LinkMovementMethod is what makes the ClickableSpan react to taps inside the TextView.
        binding.tvSignature.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun toggleFollow() {
        // requireLogin returns false when the user is not logged in, and the follow request is not
        // sent.
        if (!LoginHelper.requireLogin(this)) return

        binding.personalDetail?.let { result ->
            val isSubscribe = if (result.focusStatus == 0) 1 else 0
            getDetailViewModel().followMember(openId, isSubscribe, this)
            // The event choice uses the status before the toggle, because the bound detail only
            // changes when focusObserver receives the result.
            if (result.focusStatus == 0) {
                EventReporter.trackFollowClick(
                    result.reportLevel,
                    result.communityLevel,
                    result.reportPeopleEnter
                )
            } else {
                EventReporter.reportProfileUnfollowClick()
            }
        }
    }

    private fun dismissSignatureDialog() {
        _signatureDialog?.let { if (it.isShowing) it.dismiss() }
        _signatureDialog = null
    }

    /**
     * Runs only with a valid open id. Observers are tied to the activity lifecycle, and the follow
     * listeners are attached here so they never exist for an invalid page.
     */
    private fun observeViewModels() {
        getDetailViewModel().personalDetailResult.observe(this, detailObserver())
        getDetailViewModel().updateSignatureResult.observe(this, signatureObserver())
        getDetailViewModel().followMemberResult.observe(this, focusObserver())

        binding.llPersonFollow.setOnClickListener { toggleFollow() }
        binding.topBar.followButton.setOnClickListener { toggleFollow() }

        loadDetail()
        getFilesViewModel().loadPersonalFiles(openId)
        getFilesViewModel().loadPersonalMedals(openId)

        // Cleared after the initial load so the onResume that follows onCreate does not request
        // the detail a second time.
        needsRefresh = false
    }

    private fun loadDetail() {
        getDetailViewModel().getPersonalDetail(0, openId, 0, this)
    }


    override fun onResume() {
        super.onResume()
        // 暂停后恢复时重新加载详情
        if (needsRefresh) {
            loadDetail()
            needsRefresh = false
        }
    }

    override fun onPause() {
        super.onPause()
        // 标记恢复时需要刷新
        needsRefresh = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open signature dialog so it does not outlive the activity.
        dismissSignatureDialog()
    }

    private fun getDetailViewModel(): PersonalDetailVM = viewModel

    private fun getFilesViewModel(): PersonalFilesVM = filesViewModel

    // ========== Observer 工厂方法 ==========

    private fun detailObserver(): Observer<PersonalDetailResult?> {
        // Null results are ignored. The URLs are stored before the labels rebuild, so a label or
        // window tap after this sees the new values.
        return Observer { result ->
            result ?: return@Observer
            dressUpUrl = result.dressUpUrl
            communityCoinJumpUrl = result.communityCoinJumpUrl
            buildLabels(result)
            // The editable signature with the tap-to-edit icon is used only when oneself equals 1.
            // Otherwise the read-only version is shown.
            if (result.oneself == 1) {
                setSignature(result.membersDesc)
            } else {
                showSignature(result.membersDesc)
            }
            ImageLoader2.loadPlain(binding.personalCenterBg, result.banner)
            // The title row is shown only for a non-null, non-empty identity list and is hidden
            // otherwise, so a refresh can also remove it.
            if (result.memberIdentityList != null && result.memberIdentityList.size > 0) {
                binding.rvPersonalTitle.visibility = View.VISIBLE
                binding.rvPersonalTitle.setData(result.memberIdentityList)
                binding.rvPersonalTitle.setup(
                    this, 0, 8, createDownloadTrack(),
                    UserTitleRecycleView.Params(LoginHelper.getUserId())
                )
            } else {
                binding.rvPersonalTitle.visibility = View.GONE
            }
            // Stored in the binding for the layout, and also read by the follow, label and tab
            // handlers as the current detail.
            binding.personalDetail = result
            EventReporter.reportProfileView(
                result.reportLevel,
                result.communityLevel,
                result.reportPeopleEnter
            )
        }
    }

    private fun signatureObserver(): Observer<String> {
        // The returned signature is redrawn in the editable form, which assumes this result only
        // arrives on the user's own page.
        return Observer { result ->
            showToast(getString(R.string.modify_success))
            setSignature(result)
            _signatureDialog?.let {
                //关闭签名弹窗
                it.dismiss()
            }
            EventReporter.trackSignatureSaveClick(true)
        }
    }

    private fun focusObserver(): Observer<Int> {
        // Copies the new status into the bound detail and assigns it again so the binding
        // refreshes. Nothing changes if no detail has loaded yet.
        return Observer { focusStatus ->
            binding.personalDetail?.let { detail ->
                detail.focusStatus = focusStatus
                binding.personalDetail = detail
            }
        }
    }
}
