/*
 * Shows the signed-in user's profile and lets them change avatar, nickname, sex, birthday, avatar
 * frame, chat bubble and two display switches. initViewProperty wires the switches and row clicks,
 * and attaches observers to the UserInfoViewModel LiveData. Each user action calls a view-model
 * method, and its result comes back through one of those observers. The handlers then reload a
 * list, refresh user info, save user data through LoginHelper or show a toast. The bound userData
 * comes from UserManager's live data, and click handlers read it to choose picker defaults and
 * analytics values. Pickers and dialogs are kept in fields so their custom buttons and later list
 * results reach the same instance.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels

import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.CheckType
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean
import com.dalsalor.yiyuan.databinding.ActivityUserinfoBinding
import com.dalsalor.yiyuan.dialog.BottomHeadDialog
import com.dalsalor.yiyuan.dialog.BubbleSettingDialog
import com.dalsalor.yiyuan.dialog.FrameSettingDialog
import com.dalsalor.yiyuan.dialog.SetNickNameDialog
import com.dalsalor.yiyuan.dialog.TipCommonKnowDialog
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.home.viewmodel.UserInfoViewModel
import com.dalsalor.yiyuan.manager.UserManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.Calendar

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import com.norteria.yiyuan.R

import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.util.TimeFormatter
import tsch.stech.qtech.util.DialogUtils
import tsch.stech.qtech.util.PictureEngineFactory
import app.core.common.util.ext.StringUtils2
import tsch.stech.sq.analytics.GlideImageEngine
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil
import tsch.stech.qtech.util.ListUtils

//个人资料
class UserInfoActivity : BaseBindingActivity<ActivityUserinfoBinding>() {

    companion object {
        /**
         * 发起，无网络时只提示
         */
        @JvmStatic
        fun jump(activity: Activity) {
            // Offline callers only get a toast and the screen is not started.
            if (!LoginHelper.isConnected(activity)) {
                ToastUtil.showToast(activity, activity.getString(R.string.string_please_check_network_status))
                return
            }
            activity.startActivity(Intent(activity, UserInfoActivity::class.java))
        }
    }

    /**
     * Kept so the custom Complete and Cancel buttons bound in bindTimePickerView act on the picker
     * most recently built by showBirthdayPicker.
     */
    var timePickerView: TimePickerView? = null
    /**
     * Kept so a second frame list result updates the open dialog instead of stacking a new one;
     * see showFrameList.
     */
    var frameSettingDialog: FrameSettingDialog? = null//头像框设置弹窗
    var bubbleSettingDialog: BubbleSettingDialog? = null//气泡设置弹窗
    /**
     * Rebuilt on every showSexPicker call; bindOptionsPickerView's buttons always use the current
     * instance.
     */
    var optionsPickerView: OptionsPickerView<String>? = null

    /**
     * Activity-scoped view model, created lazily on first access and shared by every handler
     * below.
     */
    val viewModel by viewModels<UserInfoViewModel>()

    override fun createBinding(): ActivityUserinfoBinding {
        return ActivityUserinfoBinding.inflate(layoutInflater)
    }

    override fun initViewProperty() {
        setForbidStartActivityAnimation(true)
        initClick()
        // Each checked-state change sends the new value to the view model; the server result
        // returns through observeOpenOnlineTime.
        binding.switchPrivacy.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateOpenOnlineTime(isChecked)
        }
        binding.switchMessage.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updatePlayGamesShow(isChecked)
        }
        // CompoundButton toggles before calling its click listener, so this reports the state
        // after the tap.
        binding.switchMessage.setOnClickListener {
            EventReporter.reportPlayingGameSwitchClick(binding.switchMessage.isChecked)
        }

        //用户资料
        UserManager.getInstance().getUserLiveData().observe(this){
            // Every emission, including null, rebinds the whole form.
            checkLogin(it)
        }
        //刷新用户资料
        viewModel.refreshUserInfo()
        //通知设置
        viewModel.observeOpenOnlineTime().observe(this){
            // Null emissions are skipped; a failure only shows the server message.
            if (it == null) return@observe
            if (it.isSuccess)
                binding.setFirstSwitchChecked(it.data)
            else
                showToast(it.message)
        }
        //玩家玩的游戏展示
        viewModel.getPlayGamesShowLiveData().observe(this){
            if (it == null) return@observe
            if (it.isSuccess)
                // Only non-null data is applied on success.
                it.data?.let { data -> binding.setPushEnabled(data) }
            else
                showToast(it.message)
        }
        //观察头像框列表
        viewModel.getFrameList().observe(this){
            // These observers skip null results and pass the rest to the matching handler; list
            // results open or update a dialog, and change results trigger reloads.
            it?.let { r -> showFrameList(r) }
        }
        //观察头像框更改结果
        viewModel.getSetFrameResultLiveData().observe(this){
            it?.let { r -> handleSaveResult(r) }
        }
        //观察气泡列表
        viewModel.getBubbleFrameList().observe(this){
            it?.let { r -> showBubbleList(r) }
        }
        //观察气泡更改结果
        viewModel.getBubbleFrameResultLiveData().observe(this){
            it?.let { r -> handleUpdateResult(r) }
        }
        //观察资料更改结果
        viewModel.getUpdateUserResultLiveData().observe(this){
            it?.let { r -> onUserInfoSaved(r) }
        }
        //观察头像更改结果
        viewModel.getUploadImagesResultLiveData().observe(this){
            it?.let { r -> handleUploadResult(r) }
        }
        //观察接口返回的用户资料
        viewModel.getMemberInfoLiveData().observe(this){
            it?.let { r -> handleUserDataResult(r) }
        }
    }

    /**
     * 资料条目点击
     */
    fun initClick() {
        // Positions map to profile rows; any position not listed, such as 6, does nothing.
        binding.setStateHolder { position ->
            when(position) {
                1 -> {
                    //只有登陆才能看头像
                    BottomHeadDialog(this) { i -> lookHead(i) }.apply {
                        show()
                    }
                }
                2 -> {
                    // Pre-fills the current nickname, or an empty string when there is no user
                    // data.
                    SetNickNameDialog.show(this, binding.userData?.nickname ?: "") { name -> setNickName(name) }
                }
                3 -> AuthCurrentPhoneActivity.jump(this, LoginHelper.isPhoneBound())//手机认证跳转
                4 -> {
                    //身份认证跳转
                    if (LoginHelper.requireLogin(this)) {
                        val isAuth = LoginHelper.isAuthenticated()
                        EventReporter.trackIdentityPageView(if(isAuth) 1 else 2)
                        VerifyIDActivity.jump(this, if(isAuth) 2 else 1)
                    }
                }
                5 -> {
                    //密码管理跳转
                    if (LoginHelper.isPhoneBound())
                        AuthCurrentPhoneActivity.jump(this, CheckType.pwd)
                    else
                        SetNewPWDActivity.jump(this, true, "")
                }
                7 -> {//设置生日
                    val userData = binding.userData
                    // Reports 1 when a birthday is already set, 0 otherwise or when userData is
                    // null.
                    EventReporter.trackBirthdayClick(if(userData?.isSetBirthDay == true) 1 else 0)
                    //如果超过1次，则代表修改过一次
                    if ((userData?.modifiedBirthday ?: 0) == 0) {
                        TipCommonKnowDialog(this, "温馨提醒", "终身只允许修改一次生日日期，谨慎操作", "我知道了") {
                            showBirthdayPicker()
                        }.apply { show() }
                        EventReporter.trackAndLog("personal_account_birthday_pageview_count", "个人中心-账号信息-生日弹窗-浏览量")
                    } else {
                        StringUtils2.showMessage("涉及会员权益，不支持二次修改")
                    }
                }
                8 -> {//性别变更
                    // Reports 1 when sex is already set to a non-zero value, 0 when it is unset or
                    // userData is null.
                    EventReporter.reportSexClick(if ((binding.userData?.sex ?: 0) != 0) 1 else 0)
                    showSexPicker()
                }
                9 -> openFrameSetting()
                10 -> {
                    // The analytics call needs userData, but the bubble load runs either way.
                    binding.userData?.let { EventReporter.trackChatBubbleClick(!it.bubbleIsEmpty()) }
                    loadBubbles()
                }
            }
        }
    }

    override fun initData() {

    }

    /**
     * 0 opens the current avatar full-screen; 1 and 2 pick a new image that is cropped, compressed
     * and uploaded.
     */
    fun lookHead(process: Int) {
        when (process) {
            0 -> {
                // The return inside run exits lookHead entirely when there is no stored user data.
                run { LoginHelper.getUserData() ?: return }.let { userData ->
                    val list = arrayListOf<String>()
                    list.add(userData.headImg)
                    ImageReaderActivity.launch(this, 0, list)
                }
            }
            // Running on PictureEngineFactory makes its create* helpers available. The camera
            // result comes straight to the callback, and cancel is ignored.
            1 -> PictureEngineFactory.run {
                PictureSelector.create(this@UserInfoActivity).openCamera(SelectMimeType.ofImage())
                    .setCropEngine(createCropFileEngine(createCropOptions(true)))
                    .setCompressEngine(createCompressEngine())
                    .forResult(object: OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) { result?.let { uploadSelectedImage(it) } }
                        override fun onCancel() {}
                    })
            }
            // The gallery result returns through onActivityResult with request code 188. Up to two
            // images may be picked, but uploadSelectedImage uses only the first.
            2 -> PictureEngineFactory.run {
                PictureSelector.create(this@UserInfoActivity).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.getInstance()).setMaxSelectNum(2)
                    .setCropEngine(createCropFileEngine(createCropOptions(true)))
                    .setCompressEngine(createCompressEngine())
                    .setPermissionsInterceptListener(createPermissionInterceptor())
                    .forResult(188)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive while the activity is finishing are dropped.
        if (isFinishing) return
        // Both request codes 188 and 909 lead to an upload, and only with RESULT_OK.
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909))
            uploadSelectedImage(PictureSelector.obtainSelectorList(data))
    }

    fun showSexPicker() {
        val list = listOf("男", "女")
        // option1 indexes the list, so choosing row 1 passes "女" to setSex, which sends 2. Outside
        // taps do not close the picker.
        optionsPickerView = OptionsPickerBuilder(
            this@UserInfoActivity
        ) { option1, option2, options3, v -> setSex(list[option1]) }
            .setLayoutRes(R.layout.pickerview_custom_options) { v -> bindOptionsPickerView(v) }
            .setContentTextSize(15)
            .setLineSpacingMultiplier(3.0f)
            .setTextXOffset(0, 0, 0)
            .setDividerColor(-0x1f1f20)
            .setOutSideCancelable(false).build()
        optionsPickerView?.setPicker(list)
        // Preselects "女" for sex 2; every other value leaves the first row selected.
        if (binding.userData?.sex == 2) optionsPickerView?.setSelectOptions(1)
        optionsPickerView?.show()
    }

    private fun bindOptionsPickerView(view: View) {
        val tv_complete = view.findViewById<TextView>(R.id.tv_complete)
        val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
        // returnData fires the builder's select callback, which is setSex, before the picker
        // closes.
        tv_complete.setOnClickListener { v ->
            optionsPickerView?.let {
                it.returnData()
                it.dismiss()
            }
        }
        tv_cancel.setOnClickListener { optionsPickerView?.dismiss() }
    }

    private fun bindTimePickerView(v: View) {
        // returnData fires the TimePickerBuilder callback, which is setBirthday, before the picker
        // closes.
        v.findViewById<TextView>(R.id.tv_complete).setOnClickListener {
            timePickerView?.let {
                it.returnData()
                it.dismiss()
            }
        }
        v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { timePickerView?.dismiss() }
    }

    /**
     * 绑定用户资料
     */
    fun checkLogin(loginData: UserData?) {
        // The layout reads every row from this one object, so replacing it refreshes all rows.
        binding.userData = loginData
    }

    /**
     * 观察用户接口返回
     */
    fun handleUserDataResult(result: BaseDataModel<UserData?>) {
        // Success with null data does nothing; success with data stores it through LoginHelper.
        if(result.isSuccess) result.data?.let { LoginHelper.saveUserData(it) }
        else showToast(result.message)
    }

    /**
     * 打开头像框设置
     */
    fun openFrameSetting() {
        // Reports 1 when a frame image is shown, 2 otherwise; the frame list arrives in
        // showFrameList.
        binding.userData?.let { EventReporter.trackFrameClick(if (it.showFrameImg()) 1 else 2) }
        viewModel.loadFrames()
    }

    /**
     * 保存头像更改
     */
    fun handleUploadResult(result: BaseDataListModel<String>) {
        // Success here is judged by code 0, not isSuccess. Only the first returned URL becomes the
        // new icon, and an empty list is ignored without a message.
        if (result.code == 0) {//上传图片返回
            if (ListUtils.isNotNullOrEmpty(result.dataList))
                viewModel.updateIcon(result.dataList[0])
        } else
            showToast(result.message)
    }

    /**
     * 加载气泡列表
     */
    fun loadBubbles() {
        viewModel.loadBubbleFrames()
    }

    /**
     * 气泡保存
     */
    fun handleUpdateResult(result: BaseDataModel<Any?>) {
        if (result.isSuccess) {
            // Reloading the list sends it to showBubbleList, which updates the still-open dialog;
            // the refresh then updates the profile.
            viewModel.loadBubbleFrames()
            viewModel.refreshUserInfo()
        }
        else showToast(result.message)
    }

    /**
     * 气泡显示
     *
     * @param bubbleBeanBaseDataListModel
     */
    fun showBubbleList(bubbleBeanBaseDataListModel: BaseDataListModel<UserBubbleBean?>) {
        if (bubbleBeanBaseDataListModel.isSuccess) {
            // An open dialog only gets its list replaced, so the user keeps one dialog across wear
            // and take-off actions.
            if (DialogUtils.isDialogShowing(bubbleSettingDialog)) {
                bubbleSettingDialog?.updateList(bubbleBeanBaseDataListModel.dataList as ArrayList<UserBubbleBean>)
            } else {
                bubbleSettingDialog = BubbleSettingDialog(
                    this,
                    bubbleBeanBaseDataListModel.dataList as ArrayList<UserBubbleBean> //气泡列表
                ) { (_, _, bubbleId, bubbleName, _, _, status) ->
                    when(status) {
                        0 -> {
                            viewModel.setBubbleFrame(bubbleId, 1)
                            EventReporter.trackChatBubbleDressClick(bubbleId, bubbleName)
                        }
                        else -> {
                            viewModel.setBubbleFrame(bubbleId, 2)
                            EventReporter.reportChatBubbleTakeoff(bubbleId, bubbleName)
                        }
                    }
                }
                bubbleSettingDialog?.show()
            }
        }
        else showToast(bubbleBeanBaseDataListModel.message)
    }

    /**
     * 保存头像更改
     */
    fun handleSaveResult(result: BaseDataModel<Any?>) {
        if (result.isSuccess) {
            // Mirrors handleUpdateResult: the reload updates the open frame dialog and the refresh
            // updates the profile.
            viewModel.loadFrames()
            viewModel.refreshUserInfo()
        } else
            showToast(result.message)
    }

    /**
     * 头像展示后回调
     *
     * @param frameBeanBaseDataListModel
     */
    fun showFrameList(frameBeanBaseDataListModel: BaseDataListModel<UserFrameBean?>) {
        if (frameBeanBaseDataListModel.isSuccess) {
            if (DialogUtils.isDialogShowing(frameSettingDialog))
                frameSettingDialog?.updateFrames(frameBeanBaseDataListModel.dataList as ArrayList<UserFrameBean>)
            else {
                frameSettingDialog = FrameSettingDialog(this,
                    frameBeanBaseDataListModel.dataList as ArrayList<UserFrameBean>,
                    object : FrameSettingDialog.FrameSelectListener{
                        override fun onFrameSelected(userFrameBean: UserFrameBean) {
                            // Status 0 sends action 1 to wear the frame; any other status sends 2
                            // to take it off.
                            if (userFrameBean.status == 0) {
                                EventReporter.reportFrameDressClick(userFrameBean.frameId, userFrameBean.frameName)
                                viewModel.setFrame(userFrameBean.frameId, 1)
                            } else{
                                EventReporter.reportFrameTakeoffClick(userFrameBean.frameId, userFrameBean.frameName)
                                viewModel.setFrame(userFrameBean.frameId, 2)
                            }
                        }
                    }
                )
                frameSettingDialog?.show()
            }
        } else
            showToast(frameBeanBaseDataListModel.message)
    }

    /**
     * 资料更改提交发送点即可
     */
    fun onUserInfoSaved(result: BaseDataModel<Any?>) {
        if (result.isSuccess)
            // The same string is used as event and tag, so the change_userinfo subscriber below
            // refreshes user info after a nickname, sex, birthday or icon change.
            EventBus.getDefault().post("change_userinfo", "change_userinfo")
        else
            showToast(result.message)
    }

    /**
     * 设置生日
     */
    fun showBirthdayPicker() {
        // Preselection: no birthday, or one TimeFormatter cannot parse, falls back to 1 January
        // 2000, because Calendar months are zero-based.
        val selectedDate = Calendar.getInstance()
        val birthDayStr = binding.userData?.birthday ?: ""
        if (TextUtils.isEmpty(birthDayStr))
            selectedDate[2000, 0] = 1
        else
            TimeFormatter.parseDate(birthDayStr, TimeFormatter.DATE_PATTERN)?.let {
                selectedDate.time = it
                selectedDate[selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH]] = selectedDate[Calendar.DATE]
            } ?: run { selectedDate[2000, 0] = 1 }
        val startDate = Calendar.getInstance()
        // Selectable range is 1 January 1900 through the current date.
        startDate[1900, 0] = 1
        val endDate = Calendar.getInstance()
        endDate[endDate[Calendar.YEAR], endDate[Calendar.MONTH]] = endDate[Calendar.DATE]
        timePickerView = TimePickerBuilder(this
        ) { date, v -> setBirthday(date.time / 1000) }.setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) { v: View ->
                bindTimePickerView(v)
            }
            .setContentTextSize(15)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), getString(
                            R.string.hour), getString(R.string.minute), getString(R.string.second))
            .setLineSpacingMultiplier(2.0f)
            .setTextXOffset(0, 0, 0, 0, 0, 0)
            .isCenterLabel(false)
            .setDividerColor(-0x1f1f20)
            .setGravity(Gravity.CENTER)
            .setOutSideCancelable(false).build()
        timePickerView?.show()
    }

    fun setNickName(name: String) {
        viewModel.updateNickname(name)
    }

    fun setSex(sexName: String?) {
        // "男" maps to 1, "女" to 2 and anything else, including null, to 0.
        viewModel.updateSex(if ("男" == sexName) 1 else if ("女" == sexName) 2 else 0)
    }

    fun setBirthday(time: Long) {
        viewModel.updateBirthday(time)
    }

    /**
     * Closes the screen on the main thread when a "login_out" event is posted.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private fun loginOut(event: String?) {
        finish()
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "change_userinfo")
    private fun change_userinfo(event: String?) {
        // Triggered by onUserInfoSaved's post, as well as by any other "change_userinfo" event, so
        // the form reloads from the server.
        viewModel.refreshUserInfo()
    }

    fun uploadSelectedImage(result: ArrayList<LocalMedia>) {
        // Only the first item is used; an empty list would throw here.
        val localMedia = result[0]
        val realPath = localMedia.realPath
        val cutPath = localMedia.cutPath
        // A cropped path takes priority over the original file path; if both are empty, a toast is
        // shown instead.
        if (!TextUtils.isEmpty(cutPath)) {
            viewModel.uploadImage(cutPath)
            return
        }
        if (realPath != null && !TextUtils.isEmpty(realPath)) viewModel.uploadImage(realPath)
        else ToastUtil.showToast(this, "图片获取异常")
    }
}
