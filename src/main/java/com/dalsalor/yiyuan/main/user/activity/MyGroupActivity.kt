package com.dalsalor.yiyuan.main.user.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.chart.event.UpdateRewardTipsEvent
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.databinding.ActMyGroupBinding
import com.dalsalor.yiyuan.databinding.MessageLoadMoreBinding
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.user.adapter.MyGroupAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.norteria.yiyuan.R
import kotlinx.coroutines.launch
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

class MyGroupActivity : BaseActivity() {

    private val binding: ActMyGroupBinding by lazy {
        ActMyGroupBinding.inflate(layoutInflater)
    }

    private val viewModel: MyGroupViewModel by viewModels()

    private var groupItems = arrayListOf<GroupItemBean>()
    private var loaded = false

    lateinit var groupAdapter: MyGroupAdapter

    companion object {
        private const val TAG_LEAVE_ROOM: String = "nim_leave_room"
        private const val TAG_REFRESH_GROUP_LIST: String = "refresh_nim_group_list"
    }

    @Subscriber(tag = TAG_LEAVE_ROOM, mode = ThreadMode.MAIN)
    private fun leaveRoom(roomId: String?) {
        // A null or empty room id closes the whole screen; otherwise only the matching group row
        // is removed.
        if (roomId.isNullOrEmpty()) {
            finish()
        } else {
            // Ignore rooms that are not in the list, so no -1 position reaches the adapter.
            groupItems.firstOrNull { it.team.teamId == roomId } ?: return
            // The position is taken before removal so the adapter is told the row's old index.
            val neededUpdatePosition = groupItems.indexOf(groupItems.find { it.team.teamId == roomId })
            groupItems.remove(groupItems.find { it.team.teamId == roomId })
            groupAdapter.notifyItemRemoved(neededUpdatePosition)
        }
    }

    @Subscriber(tag = TAG_REFRESH_GROUP_LIST, mode = ThreadMode.MAIN)
    private fun notifyGroupList(groupId: String?) {
        lifecycleScope.launch {
            reloadGroups()
        }
    }

    override fun initData() {
        observeViewModel()
    }

    override fun initViewProperty() {
        binding.bindViewModel(viewModel)

        groupAdapter = MyGroupAdapter(this, groupItems)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MyGroupActivity)
            adapter = groupAdapter
            // Change animations are off so the frequent notifyItemChanged calls redraw rows
            // without a crossfade.
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }

        addFooterView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // The layout is set before super.onCreate, so the binding's views are already attached
        // when base-class setup runs.
        super.onCreate(savedInstanceState)
    }

    override fun onRestart() {
        super.onRestart()
        viewModel.getGroupList()
    }

    override fun onResume() {
        super.onResume()
        notifyCanShowTip()
    }

    private fun addFooterView() {
        val footBinding = MessageLoadMoreBinding.inflate(layoutInflater)
        footBinding.frameContainer.visibility = View.VISIBLE
        // INVISIBLE keeps this container's space in the footer layout.
        footBinding.linearContainer.visibility = View.INVISIBLE
        groupAdapter.addFooterView(footBinding.root)
    }

    private fun observeViewModel() {
        // The group list is observed and loaded only once NIM data sync has finished; otherwise it
        // stays empty and only the "syncing" view is reported.
        if (NimManager.instance.isDataSyncCompleted()) {
            viewModel.getGroupData().observe(this, groupListObserver())
            reloadGroups()
            observeRecentContacts()
        } else {
            //同步中
            EventReporter.reportGroupListView(2, 0)
        }

        viewModel.data.observe(this, topicObserver())

        viewModel.getEmptyTopicData()
    }

    /**
     * 数据同步完成，展示群列表
     */
    private fun groupListObserver() = Observer<ArrayList<GroupItemBean>> {
        // The list view is reported once, on the first delivery: 1 with the count when non-empty,
        // else 2.
        if (!loaded) {
            EventReporter.reportGroupListView(
                if (it.size > 0) 1 else 2,
                it.size
            )
        }
        loaded = true
        groupItems.clear()
        groupItems.addAll(it)
        for (item in groupItems.indices) {
            groupAdapter.notifyItemChanged(item)
        }
    }

    private fun reloadGroups() {
        try {
            viewModel.getGroupList()
        } catch (ex: Exception) {
            // If loading throws, NIM is re-initialised and an error is shown instead of a list.
            NimManager.instance.initNim()
            showErrorMsg(getString(R.string.string_nim_server_error))
        }
    }

    private fun topicObserver() = Observer<GameTopicBean> {
        // -1 gets a generic toast, any other non-zero code shows the server message, and code 0
        // with no data changes nothing.
        when (it.code) {
            -1 -> {
                ToastUtil2.show(this, "系统错误")
            }
            else -> {
                if (it.code != 0) {
                    ToastUtil2.show(this, it.message)
                    return@Observer
                }

                if (it.data == null) {
                    return@Observer
                }

                binding.showPic(it.data.pic)
            }
        }

    }

    /**
     * 消息提醒
     */
    private fun observeRecentContacts() {
        val recentContacts = GroupSessionManager.getInstance().getRecentContacts()
        recentContacts.observe(this) { r ->
            groupItems.filter { it.team.teamId == r.contactId }.forEach {
                it.recentContact = r
                groupAdapter.notifyItemChanged(groupItems.indexOf(it))
            }
        }
    }

    /**
     * 礼包提醒
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private fun onEvent(event: UpdateRewardTipsEvent) {
        viewModel.getGroupList(refreshGroupList = false)
    }

    private fun notifyCanShowTip() {
        // Runs on resume so the receiver sees the groups currently shown.
        lifecycleScope.launch {
            updateReceiverGroups()
        }
    }

    private fun updateReceiverGroups() {
        ReceiverUtil.getInstance().updateGroupList(groupItems)
        for (index in groupItems.indices) {
            groupAdapter.notifyItemChanged(index)
        }
    }
}
