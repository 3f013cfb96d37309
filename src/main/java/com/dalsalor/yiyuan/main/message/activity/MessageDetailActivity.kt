/*
 * Shows a single message's details. The id and message type from the launching intent go to
 * MessageViewModel. Each messageDetail value it emits is bound to the layout and to a fresh
 * MessageDetailAdapter, then handed back through postDetail. The two launchers differ only in
 * whether the intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.databinding.ActivityMessageDetailBinding
import com.dalsalor.yiyuan.main.message.adapter.MessageDetailAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.MessageViewModel

class MessageDetailActivity : BaseActivity() {
    lateinit var mBinding: ActivityMessageDetailBinding
    lateinit var mViewModel: MessageViewModel
    lateinit var adapter: MessageDetailAdapter

    companion object {
        const val TYPE_DETAILS_ID = 1
        const val TYPE_PUSH_ID = 2

        fun start(context: Context, id: Int, type: Int) {
            context.startActivity(
                Intent(context, MessageDetailActivity::class.java).putExtra("messageId", id)
                    .putExtra("message_type", type)
            )
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, which
         * Android requires for such starts.
         */
        fun startNewTask(context: Context, id: Int, type: Int) {
            context.startActivity(
                Intent(context, MessageDetailActivity::class.java)
                    .putExtra("messageId", id)
                    .putExtra("message_type", type)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    override fun initData() {
        mViewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        mViewModel.messageDetail.observe(this, createDetailObserver())
        // A missing id arrives as -1, and a missing type falls back to TYPE_DETAILS_ID.
        mViewModel.loadMessageDetailInActivity(
            intent.getIntExtra("messageId", -1),
            this,
            intent.getIntExtra("message_type", TYPE_DETAILS_ID)
        )
    }

    override fun initViewProperty() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created and set as the content view before super.onCreate, so mBinding is
        // already assigned when the base class's creation runs.
        mBinding = ActivityMessageDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }

    fun createDetailObserver(): Observer<MessageDetailBean> {
        return Observer {
            mBinding.setData(it.data)
            // A new adapter is built and attached on every emission instead of updating the
            // previous one.
            adapter = MessageDetailAdapter(it.data)
            mBinding.recyclerView.adapter = adapter
            // The received bean is passed back to the view model only after the layout and list
            // are bound.
            mViewModel.postDetail(it)
        }
    }
}
