/*
 * Drives a form for applying to one welfare item and hands every user choice to the shared
 * WelfareApplyViewModel, which holds the state the screen redraws from. The view model's display
 * list feeds a single adapter, and each field's callback writes back through updateUserInput, so
 * rows show the latest input after every change. Submitting checks the input locally, then asks
 * the view model to validate, and the screen answers whichever collected flow emits with a dialog.
 * The dialog paths end in the account confirm dialog, whose confirm calls submitApplyData. A
 * success id opens the apply detail screen and closes this one.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyValidateBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyDialogBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedTierBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRechargeTimeDisplayBean
import com.dalsalor.yiyuan.custom.LoadingView
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActivityWelfareApplyBinding
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.enums.WelfareApplyImageStatus
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity
import com.dalsalor.yiyuan.main.welfare.dialog.WelfareApplyConfirmDialog
import com.dalsalor.yiyuan.main.welfare2.apply.adapter.WelfareApplyAdapter
import com.dalsalor.yiyuan.main.welfare2.apply.decoration.WelfareApplyDecoration
import com.dalsalor.yiyuan.main.welfare2.apply.dialog.WelfareApplyAccountSelectDialog
import com.dalsalor.yiyuan.main.welfare2.apply.dialog.WelfareApplyRoleSelectDialog
import com.dalsalor.yiyuan.main.welfare2.apply_record_list.WelfareApplyRecordListActivity
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DateUtils
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.extension.formatAward
import com.dalsalor.yiyuan.utils.extension.formatNumber
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.norteria.yiyuan.R
import toast.ToastUtils
import tsch.stech.qtech.util.PictureEngineFactory
import tsch.stech.sq.analytics.GlideImageEngine
import java.util.Calendar
import util.KeyboardUtils

/**
 * Open so a subclass can replace the title right-button action, showAssistance and submitApplyData
 * while keeping the form and validation flow.
 */
open class WelfareApplyActivity : BaseBindingActivity<ActivityWelfareApplyBinding>() {

    val viewModel: WelfareApplyViewModel by viewModels()

    /**
     * Read lazily from the launching intent; falls back to 0 when the extra is absent.
     */
    private val welfareId: Int by lazy { intent.getIntExtra(KEY_WELFARE_ID, 0) }

    /**
     * Empty string when the extra is absent, so the view model never receives null here.
     */
    private val reapplyAccount: String by lazy { intent.getStringExtra(KEY_REAPPLY_ACCOUNT) ?: "" }

    /**
     * The jump helper below does not put this extra, so launches through it read false.
     */
    private val reapply: Boolean by lazy { intent.getBooleanExtra(KEY_REAPPLY, false) }

    /**
     * Sixteen lambdas passed by position, so their order must follow the adapter's constructor.
     * Text edits go straight into updateUserInput, while picker rows open dialogs that write their
     * selection back later.
     */
    private val welfareApplyAdapter by lazy {
        WelfareApplyAdapter(
            { showSubAccountSelectDialog() },
            { viewModel.updateUserInput(roleName = it) },
            { showRoleSelectDialog() },
            { viewModel.updateUserInput(serverGroup = it) },
            { viewModel.updateUserInput(oldRoleName = it) },
            { showRoleSelectDialog(isReapplyAccount = true) },
            { viewModel.updateUserInput(oldServerGroup = it) },
            { showDatePickerDialog() },
            { viewModel.updateUserInput(customContent = it) },
            { viewModel.updateUserInput(reachedTierInput = it) },
            { viewModel.updateUserInput(remark = it) },
            { onImageClick(it) },
            { removeImage(it) },
            { validateAndSubmit() },
            { jumpToApplyDetail() },
            { showAssistance() }
        )
    }

    override fun createBinding(): ActivityWelfareApplyBinding =
        ActivityWelfareApplyBinding.inflate(layoutInflater)

    override fun initViewProperty() {
        initTitleBar()
        initRecyclerView()
        initListener()
        initObserver()
    }

    override fun initData() {
        // The reapply state is handed to the view model before the detail request is made.
        viewModel.setReapplyState(welfareId, reapply, reapplyAccount)
        viewModel.getWelfareDetail(welfareId)
    }

    fun initListener() {
        binding.layoutTitle.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() {
                onBackPressed()
            }

            override fun onClickRight1() {
                setOnRightClick()
            }

            override fun onClickRight2() {
                // 无
            }
        })

        // The retry action on the loading view reloads the detail for the same welfareId.
        binding.viewLoading.setCallback {
            viewModel.getWelfareDetail(welfareId)
        }
    }

    private fun initTitleBar() {
        binding.layoutTitle.setRightTextColor(ResExpFun.getColor(R.color.appColor))
        binding.layoutTitle.setRightButton(0, "申请记录")
    }

    private fun initRecyclerView() {
        binding.rvWelfareApply.apply {
            adapter = welfareApplyAdapter
            layoutManager = LinearLayoutManager(this@WelfareApplyActivity)
            addItemDecoration(WelfareApplyDecoration())
            // With no item animator, list updates after each input change redraw without item
            // change animations.
            itemAnimator = null
        }
    }

    private fun initObserver() {
        // Each flow is collected only while the screen is at least STARTED, so its dialogs and
        // navigation happen only on a visible screen.
        collectAtStarted(Lifecycle.State.STARTED, viewModel.loadingStatusFlow, ::setLoadingStatus)
        collectAtStarted(Lifecycle.State.STARTED, viewModel.displayFlow) { welfareApplyAdapter.submitList(it) }
        collectAtStarted(Lifecycle.State.STARTED, viewModel.validateFlow, ::showApplyValidateFailedDialog)
        collectAtStarted(Lifecycle.State.STARTED, viewModel.singleDayFlow) { showApplyValidateConfigDialog() }
        collectAtStarted(Lifecycle.State.STARTED, viewModel.rebateFlow) { showApplyRebateValidateConfigDialog() }
        collectAtStarted(Lifecycle.State.STARTED, viewModel.defaultFlow) { showAccountConfirmDialog() }
        collectAtStarted(Lifecycle.State.STARTED, viewModel.dialogFlow) { showApplyTipsDialog(it.first, it.second) }
        collectAtStarted(Lifecycle.State.STARTED, viewModel.submitSuccessFlow, ::jumpToDetailAndFinish)
    }

    private fun setLoadingStatus(statusType: LoadingView.StatusType) {
        // Any status type besides these three leaves the loading view unchanged.
        when (statusType) {
            LoadingView.StatusType.LOADING -> binding.viewLoading.showLoading()
            LoadingView.StatusType.ERROR -> binding.viewLoading.showError()
            LoadingView.StatusType.HIDE -> binding.viewLoading.hideLoading()
            else -> {}
        }
    }

    fun showDatePickerDialog() {
        KeyboardUtils.hideKeyboard(this)
        val calendar = Calendar.getInstance()

        val datePickerDialog = DatePickerDialog(
            this,
            R.style.MyDatePickerDialogTheme,
            { _, year, month, dayOfMonth ->
                val dateStr = "$year-${month + 1}-$dayOfMonth"
                // The same text fills both fields of the display bean.
                val timeDisplayBean = WelfareApplyRechargeTimeDisplayBean(dateStr, dateStr)
                viewModel.updateUserInput(rechargeDate = timeDisplayBean)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Uses the current snapshot of the detail, so the limits follow whatever detail was loaded
        // last.
        val welfare = viewModel.welfareDetailFlow.value

        val startMillis = parseTimeToMillis(welfare.activityTime)
        val endMillis = parseTimeToMillis(welfare.activityEndTime)

        // Both bounds are applied only when both times parse and start is earlier. If the end is
        // missing or not later, only the start limits the picker. If the start is -1, no limit is
        // set.
        if (startMillis != -1L && endMillis != -1L && startMillis < endMillis) {
            datePickerDialog.datePicker.minDate = startMillis
            datePickerDialog.datePicker.maxDate = endMillis
        } else if (startMillis != -1L) {
            datePickerDialog.datePicker.minDate = startMillis
        }

        datePickerDialog.show()
    }

    // 辅助方法：将时间转换为毫秒值
    private fun parseTimeToMillis(time: String): Long {
        // A parse failure or exception becomes null, and null maps to the -1 sentinel checked by
        // the caller.
        val timeDate = runCatching { DateUtils.dateFormat.parse(time) }.getOrNull()
        return timeDate?.time ?: -1L
    }


    /**
     * The flag picks which fields the chosen role goes to: the old-account fields for a reapply,
     * or the current role otherwise.
     */
    fun showRoleSelectDialog(isReapplyAccount: Boolean = false) {
        KeyboardUtils.hideKeyboard(this)
        WelfareApplyRoleSelectDialog(
            context = this,
            selectedRole = viewModel.userInputFlow.value.role,
            accountRoles = viewModel.accountRolesFlow.value,
            call = { roleBean ->
                if (isReapplyAccount) {
                    // The matching server is cleared in the same update, so a server chosen for
                    // the previous role is not kept.
                    viewModel.updateUserInput(
                        oldAccountRole = roleBean,
                        oldServer = null
                    )
                } else {
                    viewModel.updateUserInput(role = roleBean, server = null)
                }
            }
        ).show()
    }

    fun showSubAccountSelectDialog() {
        KeyboardUtils.hideKeyboard(this)
        // Only the chosen sub-account's account string is written back. The rest of the input is
        // left unchanged.
        WelfareApplyAccountSelectDialog(
            context = this,
            subAccounts = viewModel.subAccountsFlow.value,
            onItemClick = { account ->
                viewModel.updateUserInput(
                    account = account.account,
                )
            }
        ).show()
    }

    /**
     * Returns the first custom-title tier whose input, matched by contentId, is missing or empty.
     * Returns null when there is no validate result or every such tier is filled.
     */
    private fun findUnfilledReachedTier(): WelfareApplyReachedTierBean? {
        val res = viewModel.rechargeValidateFlow.value
        val inputList = viewModel.userInputFlow.value.reachedTierInputs

        // The sequence stops at the first match instead of checking every tier.
        return res?.reachWelfareContentList?.asSequence()
            ?.filter { it.isCustomTitleActivity }
            ?.find { source ->
                val inputContent = inputList.find { it.id == source.contentId }?.content
                inputContent.isNullOrEmpty()
            }
    }

    open fun setOnRightClick() {
        if (AppUtils.checkLogin(this)) {
            WelfareApplyRecordListActivity.jump(this)
        }
    }

    /**
     * The base version does nothing and returns false. A subclass can override it.
     */
    open fun showAssistance(): Boolean = false

    fun validateAndSubmit() {
        KeyboardUtils.hideKeyboard(this)

        // Nothing below runs unless the user is logged in.
        if (!AppUtils.checkLogin(this)) return

        val userInput = viewModel.userInputFlow.value

        val welfare = viewModel.welfareDetailFlow.value

        // Submission stops silently while no account or role has been chosen. No toast is shown
        // for these two.
        val account = userInput.account ?: return

        val role = userInput.role ?: return

        val invalidTier = findUnfilledReachedTier()
        // 检查参与档位
        if (invalidTier != null) {
            // The message is built from the tier's extra name, extra content and activity model
            // name, so the user sees which tier is blank.
            ToastUtils.show("请填写${invalidTier.extraName}：${invalidTier.extraContent}的${invalidTier.activityModelName}")
            return
        }

        // playerRemark = 1 是有效标识
        if (welfare.playerRemark == 1 && userInput.remark.isEmpty()) {
            ToastUtils.show("请输入备注信息!")
            return
        }

        // 检查图片上传
        // screenshot = 1 是必须上传标识
        if (welfare.screenshot == 1 && userInput.successImages.isEmpty()) {
            ToastUtils.show("请上传图片!")
            return
        }

        // Only after every local check passes is the view model asked to validate. Its outcome
        // comes back through the flows collected in initObserver.
        viewModel.validateWelfareApply(
            account = account,
            role = role
        )
    }

    fun showApplyRebateValidateConfigDialog() {
        val res = viewModel.rechargeValidateFlow.value
        // A missing validate result shows a rebate of 0.0, formatted by formatNumber.
        val formattedRebatePoint = (res?.rebatePoint ?: 0.0).formatNumber(false)
        val rebateStr = "本次可申请返利点：$formattedRebatePoint"
        CommonDialog.Builder(this)
            .setMessage("结算后本活动当天不再累计返利点，是否确认")
            .setDescription(rebateStr, color = R.color.color_FF8C17)
            .setPositiveButton("继续申请") {
                showAccountConfirmDialog()
            }
            .build()
            .show()
    }
    
    private fun showApplyTipsDialog(map: Map<String, Any?>, bean: WelfareApplyDialogBean) {
        // Empty button texts from the bean fall back to the standard confirm and cancel strings.
        val positiveText = bean.positiveText.ifEmpty { ResExpFun.getString(R.string.confirm) }
        val navigateText = bean.navigateText.ifEmpty { ResExpFun.getString(R.string.cancel) }
        val builder = CommonDialog.Builder(this)
            .setTitle(bean.title)
            .setDescription(bean.content)
            .setNegativeButton(bean.navigateText)
            .setShowNegativeButton(bean.showNavigate)
            .setNegativeButton(navigateText)
            .setPositiveButton(positiveText) {
                showAccountConfirmDialog()
            }
        // Without a negative button, the dialog switches to its single-button layout.
        if (!bean.showNavigate) {
            builder.setSingleButton()
        }
        builder.build().show()
    }

    fun showAccountConfirmDialog() {
        // The dialog receives the current input and detail values, so edits made while it is open
        // do not reach it.
        WelfareApplyConfirmDialog(
            context = this,
            inputData = viewModel.userInputFlow.value,
            welfareData = viewModel.welfareDetailFlow.value,
            onConfirm = {
                submitApplyData()
            }
        ).show()
    }

    fun showApplyValidateConfigDialog() {
        val welfare = viewModel.welfareDetailFlow.value
        // The tip text goes through formatAward with the welfare's pay type before display.
        val tipFormat = "现在申请，今天后续的充值将不被计入，建议明天申请，是否继续？".formatAward(
            welfare.welfarePayType
        )
        CommonDialog.Builder(this)
            .setMessage(tipFormat)
            .setPositiveButton("继续申请") {
                showAccountConfirmDialog()
            }
            .build()
            .show()
    }

    private fun showApplyValidateFailedDialog(applyValidate: WelfareApplyValidateBean) {
        // A non-empty server message is shown alone. Otherwise the dialog reports an earlier
        // application and offers its record through applyResultId.
        if (applyValidate.applyMsg.isNotEmpty()) {
            CommonDialog.Builder(this@WelfareApplyActivity)
                .setMessage(applyValidate.applyMsg)
                .setSingleButton()
                .build()
                .show()
        } else {
            CommonDialog.Builder(this@WelfareApplyActivity)
                .setMessage("您已申请过此活动，可选择查看记录")
                .setPositiveButton("查看记录") {
                    ApplyWelfareDetailActivity.jump(this, applyValidate.applyResultId)
                }
                .build()
                .show()
        }
    }

    // 同意申请
    open fun submitApplyData() {
        // In the base class, confirming only calls prepareReapply. Subclasses may change this.
        viewModel.prepareReapply()
    }

    // 跳转到申请明细
    fun jumpToApplyDetail() {
        KeyboardUtils.hideKeyboard(this)
        // Does nothing when there is no validate result or no applayId in it.
        val applyId = viewModel.rechargeValidateFlow.value?.applayId ?: return
        ApplyWelfareDetailActivity.jump(this, applyId)
    }

    // 申请成功响应
    fun jumpToDetailAndFinish(id: Int) {
        ApplyWelfareDetailActivity.jump(this, id)
        // This screen finishes after the detail screen starts, so going back does not return to
        // the submitted form.
        finish()
    }

    fun onImageClick(item: WelfareApplyImageBean) {
        KeyboardUtils.hideKeyboard(this)
        // The placeholder tile opens the gallery, and any other tile opens the viewer. The gallery
        // is capped at canUploadImageCount, and its result is read under request code 188.
        if (item.status == WelfareApplyImageStatus.ADD_PLACEHOLDER) {
            // Without storage access, the helper handles the prompt and the picker is not opened.
            if(!FlavorsUtil.checkStorageOrPrompt(this, true)) return
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setMaxSelectNum(viewModel.userInputFlow.value.canUploadImageCount)
                .setCompressEngine(PictureEngineFactory.createCompressEngine())
                .setPermissionsInterceptListener(PictureEngineFactory.createPermissionInterceptor())
                .forResult(188)
        } else {
            val images = viewModel.userInputFlow.value.successImages
            // A URL not found in successImages gives -1, which is raised to 0 so the viewer opens
            // at the first image.
            val index = images.indexOf(item.url).coerceAtLeast(0)
            ImageReaderActivity.launchImagerReader(this, index, images)
        }
    }

    fun removeImage(item: WelfareApplyImageBean) {
        KeyboardUtils.hideKeyboard(this)
        // Removes by equality, so every entry equal to the tapped item is dropped.
        val newList = viewModel.userInputFlow.value.displayImages.filter { it != item }
        viewModel.updateUserInput(displayImages = newList)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            val selectList = PictureSelector.obtainSelectorList(data)

            val newPaths = selectList.map { it.availablePath }

            val newBeans = newPaths.map { path ->
                WelfareApplyImageBean(url = path)
            }

            // Newly picked images go before the images already shown.
            val updatedList = newBeans + viewModel.userInputFlow.value.displayImages

            viewModel.updateUserInput(
                displayImages = updatedList
            )
        }
    }

    companion object {
        @JvmStatic
        fun jump(context: Context, welfareId: Int, account: String = "") {
            val intent = Intent(context, WelfareApplyActivity::class.java).apply {
                putExtra(KEY_WELFARE_ID, welfareId)
                putExtra(KEY_REAPPLY_ACCOUNT, account)
            }
            context.startActivity(intent)
        }
        const val KEY_WELFARE_ID = "key_welfare_id"
        const val KEY_REAPPLY_ACCOUNT = "key_reapply_account"
        const val KEY_REAPPLY = "key_reapply"
    }
}
