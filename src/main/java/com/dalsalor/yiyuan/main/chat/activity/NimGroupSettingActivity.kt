/*
 * Runs the group chat settings screen, where the user can preview members, leave the group, clear
 * its history, open the community rule link and toggle do-not-disturb and the question view. Group
 * details come from NimGroupDetailViewModel through noticeLiveData into groupDetail, which the
 * member-list clicks and analytics calls read, so those clicks do nothing until the first value
 * arrives. A lifecycleScope coroutine loads the team members, keeps up to five of them for the
 * horizontal adapter and shows the total count. Leaving goes through a dialog, then
 * NimManager.quitTeam; on success it posts two EventBus events and finishes the activity.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Checkable

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.GroupNimUserInfo
import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean
import com.dalsalor.yiyuan.databinding.NimActivityGroupSettingBinding
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.dialog.nim.NimClearRecordDialog
import com.dalsalor.yiyuan.dialog.nim.NimLeaveRoomDialog
import com.dalsalor.yiyuan.main.chat.adapter.NimMemberHorizontalAdapter
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.dalsalor.yiyuan.main.chat.model.member.GroupMemberViewUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.NimGroupDetailViewModel
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

import kotlinx.coroutines.launch

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import lib.core.common.view.lastClickTime
import tsch.stech.qtech.util.LoginHelper
import lib.core.common.session.type.SessionHelper
import lib.core.common.session.type.SessionItem
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

class NimGroupSettingActivity : BaseActivity() {
    private lateinit var viewModel: NimGroupDetailViewModel

    /**
     * Starts as the Team session type; initViewProperty replaces it with the "session_type" extra,
     * and it then drives session, member-screen navigation and clearHistory.
     */
    private var sessionType: Int = SessionTypeEnum.Team.value

    private lateinit var binding: NimActivityGroupSettingBinding

    /**
     * Stays null until the view model's LiveData first emits, so earlier member clicks skip
     * navigation and analytics get null id and name.
     */
    private var groupDetail: NinGroupDetailBean? = null

    /**
     * Runs on the main thread for the "nim_clear_record" EventBus tag and only reports analytics
     * with the received agreement string.
     */
    @Subscriber(tag = "nim_clear_record", mode = ThreadMode.MAIN)
    private fun clearRecord(agreement: String) {
        EventReporter.trackClearMessageClick(groupDetail?.id, groupDetail?.name, agreement)
    }

    /**
     * Builds a TrackData from the factory without setting anything on the builder; it is passed
     * only to the rule-link jump.
     */
    fun trackData(): TrackData {
        return TrackData.FACTORY.create().build()
    }

    private var session: SessionItem? = null

    private var groupInfo: EnterChartBean.DataList? = null

    /**
     * Holds the full team size, while members keeps at most five entries, so the count text and
     * the preview can differ.
     */
    private var memberCount = 0

    /**
     * The same list instance goes to the adapter constructor and later to setData, after the
     * coroutine fills it.
     */
    private var members: MutableList<GroupNimUserInfo> = mutableListOf()

    private lateinit var adapter: NimMemberHorizontalAdapter

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun initViewProperty() {

        // Falls back to the current default (Team) when the extra is missing.
        sessionType = intent.getIntExtra("session_type", sessionType)

        session = SessionHelper.toSession(sessionType)
        binding.titleLayout.setTitleText("圈子设置")

        binding.memberList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        adapter = NimMemberHorizontalAdapter(members, context = this)
        binding.memberList.adapter = adapter

        viewModel = ViewModelProvider(this).get(NimGroupDetailViewModel::class.java)

        // The observer is tied to this activity's lifecycle; if NimManager has no teamId, no
        // detail request is made and groupDetail stays null.
        viewModel.noticeLiveData.observe(this, groupDetailObserver())

        // 获取群详情
        NimManager.getInstance().teamId?.let { viewModel.getGroupDetail(it) }


        binding.headerLayout.setOnClickListener {
            EventReporter.reportImGroupMemberClick(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName
            )
            // Without loaded details the header click only reports analytics.
            groupDetail?.let { detail ->
                NimGroupMemberActivity.start(this, 1, detail.id, detail.name, sessionType)
            }

        }

        adapter.setOnMoreClickListener(object : NimMemberHorizontalAdapter.OnMoreClickListener {
            override fun onMoreClick() {
                groupDetail?.let {
                    NimGroupMemberActivity.start(this@NimGroupSettingActivity, 1, it.id, it.name, sessionType)
                }
            }
        })

        // Local flag captured by the exit click and the quit callbacks; it is set once quitTeam is
        // issued and reset only on failure or exception, because success finishes the activity.
        var isLoading = false

        // Created on the first valid click and reused afterwards, so the same dialog instance is
        // shown again.
        var leaveDialog: NimLeaveRoomDialog? = null

        binding.exitText.setOnClickListener {
            // 800ms 内重复点击忽略
            val currentTimeMillis = System.currentTimeMillis()
            // Debounce: with lastClickTime at 1000 ms, a click at 1500 ms (500 ms gap) is ignored
            // and one at 1900 ms (900 ms gap) passes; Checkable views always pass.
            if (currentTimeMillis - it.lastClickTime > 800L || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                if (isLoading) {
                    ToastUtil2.show(this, "正在退出圈子...")
                    return@setOnClickListener
                }

                if (leaveDialog == null) {
                    leaveDialog = NimLeaveRoomDialog(this, object : OKDialog.OkCallback {
                        override fun onConfirm() {
                            // 退群操作
                            val teamId = NimManager.getInstance().teamId ?: return
                            // A null teamId returns before this call, leaving isLoading false so
                            // the user can try again.
                            NimManager.getInstance()
                                .quitTeam(session, teamId, object : RequestCallback<Void?> {
                                    override fun onSuccess(param: Void?) {
                                        ToastUtil2.show(this@NimGroupSettingActivity, "退出圈子成功")
                                        EventReporter.reportImDropoutClick(
                                            groupDetail?.id,
                                            groupDetail?.name,
                                            "1"
                                        )
                                        // Both events carry the teamId under separate tags for
                                        // other screens to react to the departure.
                                        EventBus.getDefault().post(teamId, "nim_leave_room")
                                        EventBus.getDefault()
                                            .post(teamId, "notify_remove_room")

                                        finish()
                                    }

                                    override fun onFailed(code: Int) {
                                        isLoading = false

                                        // Only code 802 gets a message (the owner cannot leave
                                        // directly); every failure is reported with status "2".
                                        if (code == 802) {
                                            ToastUtil2.show(
                                                this@NimGroupSettingActivity,
                                                "圈主不能直接退群"
                                            )
                                        }

                                        EventReporter.reportImDropoutClick(
                                            groupDetail?.id,
                                            groupDetail?.name,
                                            "2"
                                        )
                                    }

                                    override fun onException(exception: Throwable) {
                                        isLoading = false

                                        EventReporter.reportImDropoutClick(
                                            groupDetail?.id,
                                            groupDetail?.name,
                                            "2"
                                        )
                                    }
                                })

                            // Blocks further exit attempts while the quit request is pending.
                            isLoading = true
                        }

                        override fun onCancel() {

                        }
                    }, "是否确定退出该圈子?", "退出后您将无法收到圈子内的消息或参与圈子内活动")
                }
                leaveDialog?.show()
            }
        }

        // Unlike the exit button, a new clear-record dialog is built on every accepted click.
        binding.nameText.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime > 800L || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                val clearRecordDialog =
                    NimClearRecordDialog(this, object : OKDialog.OkCallback {
                        override fun onConfirm() {
                            // Clearing needs a teamId; the session type is converted from the Int
                            // extra for the call.
                            val teamId = NimManager.getInstance().teamId ?: return
                            NimManager.getInstance().clearHistory(
                                session,
                                teamId,
                                SessionHelper.toSessionType(sessionType)
                            )
                        }

                        override fun onCancel() {

                        }
                    }, "是否清空群聊记录?")
                clearRecordDialog.show()
            }
        }

        binding.nicknameLayout.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - it.lastClickTime > 800L || it is Checkable) {
                it.lastClickTime = currentTimeMillis
                // Without a community rule in the launch extra, the click does nothing, not even
                // tracking.
                val rule = groupInfo?.communityRule
                if (rule != null) {
                    ClickTracker.jumpByLink(
                        this,
                        rule.jumpType,
                        rule.jumpLink,
                        subjectType = 0,
                        trackData = trackData()
                    )
                    // The game id is sent as a string; the other fields go through unchanged.
                    groupInfo?.let { info ->
                        EventReporter.reportCircleRuleClick(
                            rule.ruleId,
                            info.communityId,
                            info.gameId.toString(),
                            info.circleId
                        )
                    }
                }
            }
        }

        setupDisturbSwitch()
        setupQuestionSwitch()

        // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed first.
        lifecycleScope.launch {

            val userInfoMap = GroupMemberViewUtil.getInstance().loadUserInfoMap()
            val memberList = GroupMemberViewUtil.getInstance().getTeamMembers(session)

            // If the member list is null, memberCount stays 0 and the text reads "共0人" with an
            // empty preview.
            memberList?.apply {
                memberCount = size
                // Keeps members that have user info, in list order, and stops at five: with 12
                // members where the second has no info, members 1, 3, 4, 5 and 6 are kept and the
                // count shows 12.
                for (i in 0 until size) {
                    val member = this[i]
                    val userInfo = userInfoMap[member.account]
                    if (userInfo != null) {
                        members.add(GroupNimUserInfo(member.teamNick ?: "", userInfo))
                    }
                    if (members.size == 5) {
                        break
                    }
                }
            }

            adapter.setData(members)

            // Attached only after the data is set, once the coroutine has finished loading.
            adapter.attachRecyclerView(binding.memberList)

            binding.clearText.text = "共" + memberCount + "人"
        }
    }

    @SuppressLint("LogNotTimber")
    private fun setupDisturbSwitch() {
        // Read once at setup; the switch listener later uses these same captured values.
        val account = NimManager.getInstance().account
        val teamId = NimManager.getInstance().teamId
        // Checked only when both ids are non-empty and DisturbHelper reports the team as muted for
        // this account.
        binding.muteSwitch.isChecked =
            !TextUtils.isEmpty(account) && !TextUtils.isEmpty(teamId) && DisturbHelper.instance
                .isDisturbed(
                    account!!,
                    teamId!!
                )
        binding.muteSwitch.setOnCheckedChangeListener { _, isChecked ->
            EventReporter.reportGroupDndClick(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                isChecked
            )
            // With either id empty the toggle is only reported, not saved; otherwise the group
            // list is told to refresh with an empty payload.
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(teamId)) {
                DisturbHelper.instance.setDisturbed(account!!, teamId!!, isChecked)
                EventBus.getDefault().post("", "refresh_nim_group_list")
            }
        }
    }

    private fun setupQuestionSwitch() {
        val questionHelper = QuestionHelper.instance
        // Exposes the helper's enabled flag to the layout binding.
        binding.questionEnabled = questionHelper.isEnabled
        // Checked means the question view is not closed; toggling shows or hides it through the
        // shared helper.
        binding.topSwitch.isChecked = !questionHelper.isQuestionViewClosed()
        binding.topSwitch.setOnCheckedChangeListener { _, isChecked ->
            EventReporter.trackUnansweredSwitch(
                NimManager.getInstance().roomId,
                NimManager.getInstance().roomName,
                isChecked
            )
            if (isChecked) {
                questionHelper.showQuestionView()
            } else {
                questionHelper.hideQuestionView()
            }
        }
    }

    /**
     * Each emitted detail updates both the layout binding and the field used by click handlers and
     * analytics.
     */
    @SuppressLint("SetTextI18n")
    private fun groupDetailObserver(): Observer<NinGroupDetailBean> {
        return Observer {
            binding.groupDetail = it
            groupDetail = it
        }
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // binding and groupInfo are assigned before super.onCreate because initViewProperty uses
        // binding and reads groupInfo.
        binding = NimActivityGroupSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 上报
        EventReporter.reportImGroupSettingPageView(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName
        )
        PageParamsUtils.getInstance().setPageParams(
            this,
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName
        )
        // May be null when started without the extra, which disables the rule-link click.
        groupInfo = intent?.getParcelableExtra(GROUP_INFO)
        super.onCreate(savedInstanceState)


    }

    companion object {

        const val GROUP_INFO = "group_info"

        /**
         * Stops with a toast when there is no network, and silently when requireLogin returns
         * false; otherwise it passes the session type and group info as extras.
         */
        fun start(sessionType: Int, groupInfo: EnterChartBean.DataList?, activity: Activity) {
            if (!LoginHelper.isConnected(activity)) {
                ToastUtil2.show(activity, "请检查网络状态")
                return
            }

            if (!LoginHelper.requireLogin(activity)) {
                return
            }
            val intent = Intent(activity, NimGroupSettingActivity::class.java)
            intent.putExtra("session_type", sessionType)
            intent.putExtra(GROUP_INFO, groupInfo)
            activity.startActivity(intent)

        }
    }
}
