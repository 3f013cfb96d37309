/*
 * Runs the post editor. It reads the launch extras, passes them to EditPostVM.init, and rebuilds a
 * two-page ViewPager2 (page 0 daily, page 1 strategy) each time the view model publishes a draft
 * or an existing post's detail. Clicks for switching type, resetting, choosing a circle and the
 * sync checkbox go to the view model, and its LiveData streams update the tabs, category list,
 * selected circle and loading dialog. A window-insets animation callback follows the keyboard to
 * hide the circle and category area and to size a gap view. After a successful submit the page may
 * open the returned link, then finishes with RESULT_OK.
 */
package com.dalsalor.yiyuan.main.community.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityModule
import com.dalsalor.yiyuan.databinding.ActEditPostBinding
import com.dalsalor.yiyuan.databinding.DialogLoadingBinding
import com.dalsalor.yiyuan.dialog.CommonAlertDialog
import com.dalsalor.yiyuan.dialog.LoadingDialog
import com.dalsalor.yiyuan.enums.EditPostType
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.PostCategoryAdapter
import com.dalsalor.yiyuan.main.community.adapter.vp.EditPostPagerAdapter
import com.dalsalor.yiyuan.main.community.viewmodel.EditPostVM
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.web.WebActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tsch.stech.qtech.util.PrefStore
import tsch.stech.qtech.util.StatusBarUtil
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import java.util.ArrayList

/**
 * 编辑帖子 Activity
 *
 * - 支持日常/攻略两种帖子类型
 * - 支持从草稿恢复
 * - 支持选择圈子
 * - 提交成功后根据链接跳转到详情页或网页
 */
class EditPostActivity : BaseActivity() {

    companion object {
        /**
         * 启动帖子编辑页面
         *
         * @param activity 启动来源
         * @param canChooseCommunity 是否允许选择圈子
         * @param objId 绑定游戏 ID
         * @param circleId 绑定圈子 ID
         * @param communityId 绑定社区 ID
         * @param articleId 编辑已有文章 ID
         * @param requestCode 请求码，非空时以 startActivityForResult 启动
         * @param modules 可用分类列表
         */
        fun start(
            activity: Activity,
            canChooseCommunity: Boolean,
            objId: String? = null,
            circleId: String? = null,
            communityId: String? = null,
            articleId: String? = null,
            requestCode: Int? = null,
            modules: List<CommunityModule>? = null
        ) {
            // These extra keys must match the ones read back in initData and by the
            // canChooseCommunity property, or the editor starts with nulls or false.
            val intent = Intent(activity, EditPostActivity::class.java).apply {
                putExtra("obj_id", objId)
                putExtra("circleId", circleId)
                putExtra("communityId", communityId)
                putExtra("article_id", articleId)
                // putParcelableArrayListExtra needs an ArrayList, so the list is copied into one.
                // A null modules argument stores a null extra, and initData reads that back as
                // null.
                putParcelableArrayListExtra("community_modules", modules?.let { ArrayList(it) })
                putExtra("can_choose_community", canChooseCommunity)
            }
            // With a request code the caller gets the RESULT_OK that the commentResult observer
            // sets on success. Without one, the activity is started and no result is returned.
            requestCode?.let { activity.startActivityForResult(intent, it) } ?: activity.startActivity(intent)
        }
    }

    /**
     * Lazy so that property getters and listeners can share one inflated binding, which onCreate
     * installs with setContentView.
     */
    private val binding by lazy {
        ActEditPostBinding.inflate(layoutInflater, null, false)
    }

    private val loadingDialog by lazy {
        LoadingDialog(
            this, DialogLoadingBinding.inflate(layoutInflater)
        )
    }

    /**
     * Defaults to false when the caller gave no such extra.
     */
    private val canChooseCommunity by lazy {
        intent.getBooleanExtra("can_choose_community", false)
    }

    // 当前选中的编辑类型（日常 / 攻略）
    private val currentType: EditPostType? get() {
        // The page index maps to a type: 0 is daily and 1 is strategy. The same order is assumed
        // by onPageSelected, onSwitchTypeClick, switchPage and the draft and detail observers. Any
        // other index yields null, and callers then skip the switch or report a null type.
        return when (binding.pager.currentItem) {
            0 -> EditPostType.Daily
            1 -> EditPostType.Strategy
            else -> null
        }
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val searchCommunityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSearchCommunityResult(it)
        }

    /**
     * Holds the pending back-press coroutine so that a repeated back press cancels the earlier
     * wait instead of stacking several.
     */
    private var backPressJob: Job? = null

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    /**
     * 重置按钮点击：清空当前编辑内容
     */
    private fun onResetClick(v: View) {
        // Copied once into a local so the reported type comes from a single read of the pager
        // position.
        val currentType = currentType
        EventReporter.reportCommunityDeleteForumClick(
            objId = viewModel.objId,
            communityId = viewModel.communityId,
            circleId = viewModel.circleId,
            publishTopicType = currentType?.publishTopicType
        )

        viewModel.reset()
    }

    /**
     * 选择圈子按钮点击，打开搜索圈子页面
     */
    private fun onSelectCommunityClick(v: View) {
        // The reported type can be null when the pager has no valid page yet.
        EventReporter.trackChooseCommunityClick(currentType?.publishTopicType)

        searchCommunityLauncher.launch(Intent(this, SearchCommunityActivity::class.java))
    }

    private val viewModel: EditPostVM by viewModels()

    /**
     * 配置页面属性
     *
     * - 设置 ViewPager 不可滑动
     * - 配置分类列表
     * - 页面切换时更新类型标签文字
     * - 根据是否可选择圈子设置发布到圈子视图可见性
     * - 按钮点击事件
     */
    override fun initViewProperty() {
        initSystemBar()

        // Swiping is off, so the page changes only through switchPage or the observers that set
        // currentItem.
        binding.pager.isUserInputEnabled = false

        binding.categoryList.layoutManager =
            LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
            )

        // The left tab always names the current type. For example, at position 1 the left label is
        // the strategy title and the right label is the daily title.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                when (position) {
                    0 -> {
                        binding.leftTabText.text = EditPostType.Daily.title
                        binding.rightTabText.text = EditPostType.Strategy.title
                    }

                    1 -> {
                        binding.leftTabText.text = EditPostType.Strategy.title
                        binding.rightTabText.text = EditPostType.Daily.title
                    }
                }
            }
        })

        binding.vgPublishToCommunity.isVisible = canChooseCommunity

        binding.backButton.setOnClickListener(::onBackClick)

        binding.refreshButton.setOnClickListener {
            viewModel.triggerRefresh()
        }

        binding.switchTypeButton.setOnClickListener(::onSwitchTypeClick)

        binding.vgSelectCommunityHint.setOnClickListener(::onSelectCommunityClick)

        binding.resetButton.setOnClickListener(::onResetClick)
    }

    /**
     * 编辑类型切换按钮点击
     *
     * 如果当前类型有未保存内容，弹窗确认；
     * 无未保存内容则直接切换
     */
    private fun onSwitchTypeClick(v: View) {
        // Nothing happens unless the pager is on page 0 or 1. The next type is simply the other
        // page.
        val type = currentType ?: return
        val nextType = when (binding.pager.currentItem) {
            0 -> EditPostType.Strategy
            1 -> EditPostType.Daily
            else -> null
        } ?: return
        // The listeners map is keyed by type. If no listener is registered for the current type,
        // or it reports no content, the page switches at once without a dialog.
        if (viewModel.listeners[type]?.hasContent() == true) {
            EventReporter.reportCommunityPostTypeTipsView()
            CommonAlertDialog(
                title = "切换提示", message = "切换至【${nextType.title}】类型，不会保存已编辑内容哦，是否确认切换？",
                secondaryText = "确定", hintText = "取消",
                confirmCallback = {
                    EventReporter.reportCommunityPostTypeTipsSure()
                    switchPage(type, nextType)
                    ToastUtil.showToast("切换成功")

                }, cancelCallback = {
                    EventReporter.reportPostChangeTypeCancelClick()
                }).showWhenResume(this)
        } else {
            switchPage(type, nextType)
        }
    }

    /**
     * 切换页面并删除旧类型的草稿记录
     *
     * @param oldType 切换前的编辑类型
     * @param newType 切换后的编辑类型
     */
    private fun switchPage(oldType: EditPostType, newType: EditPostType) {
        // setCurrentItem is called with smoothScroll off because swiping is disabled and the
        // switch should be immediate.
        when (newType) {
            EditPostType.Daily -> {
                EventReporter.reportCommunityPostTypeSwitch(
                    viewModel.communityId, viewModel.objId, viewModel.circleId,
                    EditPostType.Daily.publishTopicType
                )
                binding.pager.setCurrentItem(0, false)
            }
            EditPostType.Strategy -> {
                EventReporter.reportCommunityPostTypeSwitch(
                    viewModel.communityId, viewModel.objId, viewModel.circleId,
                    EditPostType.Strategy.publishTopicType
                )
                binding.pager.setCurrentItem(1, false)
            }
            else -> {}
        }

        // The old type's listener is told to confirm only after the pager has moved to the new
        // page.
        viewModel.listeners[oldType]?.onConfirm()

        // runBlocking waits for the suspend removal of the old type's draft to finish before the
        // click handler returns.
        runBlocking {
            viewModel.removeDraft(oldType.postDraftType)
        }
    }

    /**
     * 圈子搜索结果回调，将选中的圈子绑定到 ViewModel
     */
    private fun onSearchCommunityResult(result: ActivityResult) {
        // A cancelled search, or a result without the key_data bean, leaves the bound circle
        // unchanged.
        if (result.resultCode != RESULT_OK) return
        val bean =
            result.data?.getParcelableExtra<SearchCommunityBean>("key_data") ?: return

        // gameId and communityId are turned into strings with toString, while circleId is passed
        // through as it is.
        viewModel.bindCommunity(
            objId = bean.gameId.toString(), circleId = bean.circleId,
            communityId = bean.communityId.toString()
        )
    }

    /**
     * 初始化 ViewModel 并订阅所有 LiveData
     */
    override fun initData() {
        // Each emission is a pair of article id and result. The toast shows for failures too, and
        // a failure keeps the editor open so the user can retry.
        viewModel.commentResult.observe(this) { (articleId, result) ->
            ToastUtil.showToast(result.message)

            if (result.isFail()) return@observe

            // Only a newly created post navigates. Editing an existing article returns straight to
            // the caller.
            if (!viewModel.isEditingArticle()) {
                val articleUrl = result.data.articleUrl
                if (articleUrl != null) {
                    // Links under this prefix open the native detail page with tracking data. Any
                    // other link opens in the web page.
                    if (articleUrl.startsWith("https://share.community.example/game/community/post/detail/")) {
                        val trackData = buildTrackData(articleId, articleUrl)
                        CommunityDetailActivity.openByUrl(
                            this@EditPostActivity, articleUrl, trackData
                        )
                    } else {
                        WebActivity.jump(this@EditPostActivity, articleUrl)
                    }
                }
            }

            setResult(RESULT_OK)
            finish()
        }

        // A new adapter is built for each emitted list. The header is shown only when choosing a
        // community is not allowed.
        viewModel.moduleList.observe(this) { list ->
            binding.categoryList.adapter = PostCategoryAdapter(
                hasHeader = !canChooseCommunity,
                items = list,
                onItemClick = { item ->
                    EventReporter.trackPostPlateSelectClick(
                        viewModel.communityId, viewModel.objId, viewModel.circleId,
                        EditPostType.Daily.publishTopicType, item.moduleName
                    )
                    viewModel.emitSignal()
                    for (module in list) {
                        // Selection uses ==, so the clicked entry, and any entry equal to it, ends
                        // up selected and all others are cleared.
                        module.isSelected = module == item
                    }
                    binding.categoryList.adapter?.notifyDataSetChanged()
                }
            )

            // updateCategoryVisibility still hides the area when the list is null or empty.
            updateCategoryVisibility(true)
        }

        viewModel.draft.observe(this) { draft ->
            binding.pager.adapter = EditPostPagerAdapter(this, draft)
            // Draft postType 1 opens page 0 and 2 opens page 1. Otherwise the page saved in onStop
            // is used, with 0 as default. For example, with no draft, after the user last left on
            // strategy, the pager opens on page 1.
            val defaultItem = when (draft?.postDraft?.postType) {
                1 -> 0
                2 -> 1
                else -> PrefStore.getInt2("key_main_cloud_hook_tip", 0)
            }
            binding.pager.setCurrentItem(defaultItem, false)
        }

        viewModel.communityDetail.observe(this) { detailOrNull ->
            val detail = detailOrNull ?: return@observe
            binding.pager.adapter = EditPostPagerAdapter(this, detail)
            // publishType 1 opens the daily page and 0 opens the strategy page. Null or any other
            // value falls back to daily.
            val defaultPage = when (detail.publishType) {
                1 -> 0
                0 -> 1
                null -> 0
                else -> 0
            }
            binding.pager.setCurrentItem(defaultPage, false)
        }

        // A null value counts as not loading and dismisses the dialog.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading == true) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        // The observer keeps the subscription alive; its handler does nothing.
        viewModel.messageSignal.observe(this) { onMessageSignal(it) }

        viewModel.syncEnabled.observe(this) {
            binding.vgSync.isVisible = it == true
        }

        // The checkbox listener is attached again on each emission. After setSyncIm, the report
        // reads syncIm back and sends 1 when it is true and 2 otherwise.
        viewModel.syncIm.observe(this) {
            binding.syncCheckBox.setChecked(it == true)
            binding.syncCheckBox.setOnCheckedChangeListener { isChecked ->
                viewModel.setSyncIm(isChecked)
                EventReporter.trackPostSyncToChat(
                    viewModel.communityId, viewModel.objId, viewModel.circleId,
                    currentType?.publishTopicType, if (viewModel.syncIm.value!!) 1 else 2
                )
            }
        }

        // A non-null config shows the selected circle's logo and name and hides the prompt to
        // choose one.
        viewModel.topConfig.observe(this) { topList ->
            val isVisible = topList != null
            binding.vgSelectCommunityHint.isVisible = !isVisible
            binding.vgSelectedCommunity.isVisible = isVisible

            binding.ivCommunityLogo.load(topList?.communityLogo)

            binding.communityNameText.text = topList?.androidCommunityName
        }

        // init runs after every observer is registered, so the first values it publishes reach the
        // UI.
        viewModel.init(
            intent.getStringExtra("obj_id"),
            intent.getStringExtra("circleId"),
            intent.getStringExtra("communityId"),
            intent.getStringExtra("article_id"),
            intent.getParcelableArrayListExtra<CommunityModule>("community_modules"),
            canChooseCommunity
        )
    }

    private fun onMessageSignal(signal: Any?) {
        // 仅保持订阅，不做处理
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtil.setTransparent(this, true)
        // Drawing goes edge to edge, so the status bar, navigation bar and keyboard are padded by
        // hand through the placeholder views set up in initSystemBar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loading dialog is dismissed here so that its window does not outlive the activity.
        loadingDialog.dismiss()
    }

    override fun onStop() {
        super.onStop()

        // Saves the current page, which the draft observer reads back when a draft carries no post
        // type.
        PrefStore.putInt("key_main_cloud_hook_tip", binding.pager.currentItem)
    }

    override fun onBackPressed() {
        backPressJob?.cancel()
        // The activity finishes only after viewModel.awaitResult returns. If the job is cancelled
        // by another back press or by the lifecycle scope, this job never calls finish.
        // super.onBackPressed is not called.
        backPressJob = lifecycleScope.launch {
            viewModel.awaitResult()

            finish()
        }
    }

    // -------------------------------------------------------------------------
    // 私有辅助
    // -------------------------------------------------------------------------

    /**
     * 初始化系统栏适配
     */
    private fun initSystemBar() {
        // 适配状态栏
        binding.viewSystemBar.layoutParams = binding.viewSystemBar.layoutParams.apply {
            // The status-bar placeholder takes the status bar height, because content is drawn
            // behind the status bar.
            height = StatusBarUtil.getStatusBarHeight()
        }

        // 适配底部导航栏高度
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, windowInsets ->
            applyNavigationBarInsets(view, windowInsets)
        }

        // 键盘弹起/收起过程中的实时动画监听，同步更新底部栏与键盘间的间距占位
        ViewCompat.setWindowInsetsAnimationCallback(
            window.decorView, object : WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
            ) {

                /**
                 * IME 动画开始瞬间，根据键盘是否打开同步更新 UI
                 */
                override fun onStart(
                    animation: WindowInsetsAnimationCompat, bounds: WindowInsetsAnimationCompat.BoundsCompat
                ): WindowInsetsAnimationCompat.BoundsCompat {
                    if (animation.typeMask != WindowInsetsCompat.Type.ime()) {
                        super.onStart(animation, bounds)
                    }

                    // Reads the current keyboard inset from the root insets, using 0 when the
                    // insets are not available.
                    val imeHeight = ViewCompat.getRootWindowInsets(
                        window.decorView
                    )?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

                    // A positive keyboard height counts as open and hides the circle and category
                    // area at the start of the animation, not at its end.
                    setSubmittingUi(isKeyboardOpen = imeHeight > 0)

                    return super.onStart(animation, bounds)
                }

                /**
                 * IME 动画执行过程中，根据键盘实时高度更新占位间距
                 */
                override fun onProgress(
                    insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    // Only a running keyboard animation changes the gap. Other inset animations
                    // pass the insets through unchanged.
                    runningAnimations.find {
                        it.typeMask == WindowInsetsCompat.Type.ime()
                    }?.let {
                        insets.getInsets(WindowInsetsCompat.Type.ime())?.let { insets ->
                            updateKeyboardGap(insets.bottom)
                        }

                        return insets
                    }

                    return insets
                }

                /**
                 * IME 动画准备阶段
                 */
                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    super.onPrepare(animation)

                    if (animation.typeMask != WindowInsetsCompat.Type.ime()) return

                    ViewCompat.getRootWindowInsets(
                        window.decorView
                    )?.getInsets(WindowInsetsCompat.Type.ime())
                }

                /**
                 * IME 动画结束后，根据最终键盘高度更新占位间距
                 */
                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    super.onEnd(animation)

                    // The final height is 0 once the keyboard has closed, which collapses the gap
                    // to 0.
                    val imeHeight = ViewCompat.getRootWindowInsets(
                        window.decorView
                    )?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                    updateKeyboardGap(imeHeight)
                }
            }
        )
    }

    /**
     * 键盘打开时隐藏分类和圈子区域，关闭时恢复显示
     *
     * @param isKeyboardOpen 键盘是否打开
     */
    private fun setSubmittingUi(isKeyboardOpen: Boolean) {
        // The view model is told whether the keyboard is open, together with the visibility
        // change.
        viewModel.setSubmitting(isKeyboardOpen)
        updateCategoryVisibility(!isKeyboardOpen)
        binding.vgCommunityAndModule.isVisible = !isKeyboardOpen
    }

    /**
     * 根据键盘状态和分类数据刷新分类区域可见性
     *
     * @param visible 是否处于可见状态
     */
    private fun updateCategoryVisibility(visible: Boolean) {
        // The area is shown only when asked and when the module list is non-null and non-empty. A
        // null list hides it.
        binding.vgCategory.isVisible = visible
                && viewModel.moduleList.value?.isEmpty() == false
    }

    /**
     * 将底部 Inset 应用到导航栏占位视图的高度
     */
    private fun applyNavigationBarInsets(
        view: View, windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // The navigation-bar placeholder takes the bottom navigation inset. The insets are
        // returned unconsumed so other views still receive them.
        binding.viewNavigatorBar.layoutParams = binding.viewNavigatorBar.layoutParams.apply {
            height = navigationBarInsets.bottom
        }

        return windowInsets
    }

    /**
     * 根据键盘高度更新底部占位 View 的高度
     *
     * @param imeHeight 键盘实际高度（像素）
     */
    private fun updateKeyboardGap(imeHeight: Int) {
        binding.viewKeyboardGap.layoutParams =
            binding.viewKeyboardGap.layoutParams.let { params ->
                val gap = (imeHeight - binding.viewNavigatorBar.height).coerceAtLeast(0)
                params.apply {
                    height = gap
                }.also {
                    Log.d("EditPostActivity", "onProgress: ${it.height}")
                }
            }
    }

    /**
     * 从分享链接中提取文章 ID，构建 TrackData 对象
     *
     * @param articleId 文章 ID
     * @param url 文章详情链接
     * @return 追踪数据对象
     */
    private fun buildTrackData(articleId: String?, url: String): TrackData {
        // The id is the link's last path segment, so a link ending in /detail/123 gives "123". It
        // is null when the path has no segments.
        val id = Uri.parse(url).lastPathSegment
        // A null articleId becomes an empty string.
        return TrackData.create(articleId.orEmpty(), "").withId(id)
    }
}
