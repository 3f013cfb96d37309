/*
 * Shows the user's message categories in a swipeable list and reloads them from
 * MessageCenterViewModel each time the screen resumes. The view model's three LiveData results
 * (category list, read-all, delete) reach observers that rewrite the shared data list. The adapter
 * renders that list directly, so every change to data must be followed by an adapter notify call.
 * Tapping a row opens that category's screen and clears its red dot locally. Swiping shows a
 * delete button only on deletable rows, and a row leaves the list only after the delete result
 * reports success.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageCenterBean
import com.dalsalor.yiyuan.databinding.ActivityMessageCenterBinding
import com.dalsalor.yiyuan.main.message.adapter.MessageCenterAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.MessageCenterViewModel
import com.yanzhenjie.recyclerview.SwipeMenuItem
import tsch.stech.qtech.util.LoginHelper
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.ViewClickUtils
import app.core.common.ext.debounceClick
import tsch.stech.sq.analytics.ClickTracker
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2
import com.dalsalor.yiyuan.dialog.CommentTwoOptionDialog

class MessageCenterActivity : BaseBindingActivity<ActivityMessageCenterBinding>() {
    companion object {
        /**
         * Launches the screen only when LoginHelper.requireLogin returns true; the passed type is
         * read back by mType and used only for the show event.
         */
        fun start(context: Context, type: Int) {
            if (LoginHelper.requireLogin(context)) {
                val intent = Intent(context, MessageCenterActivity::class.java)
                intent.putExtra("key_type", type)
                context.startActivity(intent)
            }
        }
    }

    override fun initViewProperty() {
        initView()
        initListen()
    }

    override fun createBinding(): ActivityMessageCenterBinding {
        return ActivityMessageCenterBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    val viewModel: MessageCenterViewModel by viewModels()
    /**
     * Backing list shared by reference with the adapter; it is mutated in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    var data = ArrayList<MessageCenterBean>()
    var adapter: MessageCenterAdapter? = null
    /**
     * Read once on first access; a missing extra yields 0.
     */
    val mType by lazy {
        intent.getIntExtra("key_type", 0)
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so the list is reloaded each time the user comes back to this
        // screen from a category or settings screen.
        viewModel.fetchMessageTypeList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteMessage(message: MessageCenterBean) {
        // The position is taken before removal so the row animation targets the right index.
        // Removing the last remaining row falls back to a full refresh instead.
        val position = data.indexOf(message)
        data.remove(message)
        if (data.size > 0) {
            adapter?.notifyItemRemoved(position)
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateMessages(list: List<MessageCenterBean>) {
        // An empty result is ignored, so the rows already shown stay in place.
        if (list.isEmpty()) return
        data.clear()
        data.addAll(list as ArrayList<MessageCenterBean>)
        adapter?.notifyDataSetChanged()
    }

    fun initView() {
        adapter = MessageCenterAdapter(data)
        adapter?.setOnItemClickListener { _, _, position ->
            openMessageCategory(data[position])
            clearRedPoint(position)
        }

        // Only closes the menu and sends the delete request; the row is removed later by the
        // delete observer, and only when the result succeeds.
        binding.rvMessage.setOnItemMenuClickListener { closeable, adapterPosition ->
            closeable.closeMenu()
            viewModel.deleteMessageType(data[adapterPosition])
        }

        // 创建菜单：
        binding.rvMessage.setSwipeMenuCreator { _, swipeRightMenu, position ->
            if (position < data.size && data[position].delete != 0) {
                val deleteItem = SwipeMenuItem(this)
                with(ViewClickUtils) { deleteItem.setupTextButton() }
                swipeRightMenu.addMenuItem(deleteItem)
            }
        }

        binding.rvMessage.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setAdapter(this@MessageCenterActivity.adapter)
        }
        mType?.let { EventReporter.reportMessageCenterShow(it) }
    }

    fun clearRedPoint(position: Int) {
        adapter?.run {
            // Only the local bean is changed and its row redrawn; nothing is sent to the view
            // model here.
            with(data[position] as MessageCenterBean) {
                redpoint = 0
                notifyItemChanged(position)
            }
        }
    }

    fun initListen() {
        viewModel.data.observe(this, createListObserver())
        viewModel.readAllResult.observe(this, createClearObserver())
        viewModel.deleteResult.observe(this, createDeleteObserver())

        ViewClickUtils.expandClickAreaLater(binding.ivBack, {
            finish()
        }, 8)

        binding.ivSetting.setOnClickListener {
            ClickTracker.open(this, MessageSettingActivity::class.java)
            EventReporter.reportMessageSettingClick()
        }

        // A click installs a debounced listener that asks before marking everything as read
        ViewClickUtils.expandClickAreaLater(binding.ivClear, {
            it.debounceClick(provider = {
                CommentTwoOptionDialog(this, "温馨提示", "是否清空所有红点，并标为已读？", {
                    // On success the clear observer refetches the list; the empty second lambda
                    // makes cancel do nothing.
                    viewModel.readAllMessages()
                }, {}).show()
                EventReporter.reportClearRedPointClick()
            })
        }, 2)
    }

    fun openMessageCategory(data: MessageCenterBean) {
        // Maps the category type to its screen and returns the same number for reporting. Types 2
        // and 3 share one screen and pass the type along. Any other type, for example 7, yields
        // -1, so nothing opens and no click is reported.
        val type = when (data.type) {
            0 -> {
                ClickTracker.open(this, MessageOfficialActivity::class.java)
                0
            }
            1 -> {
                MessageInteractiveActivity.start(this, 1)
                1
            }
            2 -> {
                MessageGameServiceOrderActivity.start(this, data.type)
                2
            }
            3 -> {
                MessageGameServiceOrderActivity.start(this, data.type)
                3
            }
            4 -> {
                MessageInteractiveActivity.start(this, 4)
                4
            }
            5 -> {
                MessageAssistantActivity.start(this)
                5
            }
            else -> -1
        }
        if (type != -1)
            EventReporter.reportMessageCategoryClick(type)
    }

    fun createDeleteObserver(): Observer<BaseDataModel<MessageCenterBean>> {
        return Observer {
            if (it.isSuccess) {
                // Removes the item carried by the result, matched by equality through indexOf and
                // remove in deleteMessage.
                deleteMessage(it.data)
            } else {
                StringUtils2.show(it.message)
            }
        }
    }

    fun createClearObserver(): Observer<BaseDataModel<Any?>> {
        return Observer {
            if (it.isSuccess) {
                // A successful read-all is shown by reloading the whole list rather than zeroing
                // each red dot locally.
                viewModel.fetchMessageTypeList()
            } else {
                ToastUtil2.show(it.message)
            }
        }
    }

    fun createListObserver(): Observer<BaseDataListModel<MessageCenterBean>> {
        return Observer {
            if (it.isSuccess) {
                updateMessages(it.dataList)
            } else {
                // A failed load keeps the current rows and only shows the returned message.
                ToastUtil2.show(it.message)
            }
        }
    }
}
