/*
 * Lists every image message of one conversation as a three-column grid, with a full-width date
 * header before each new day. initViewProperty takes the message from the intent and picks a
 * MessageController by session type, and initData uses both to query the session's image messages.
 * If the controller is null, no query runs and the grid stays empty. The query result reaches
 * showMessages, which appends header and image items to the list the adapter already holds and
 * then refreshes it.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.NimActivityImageListBinding
import com.dalsalor.yiyuan.main.chat.adapter.MediaAdapter
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import kotlinx.coroutines.launch
import lib.im.core.session.controller.ControllerFactory
import lib.im.core.session.controller.MessageController

class NimGroupImageListActivity : BaseActivity() {

    companion object Launcher {
        fun start(activity: Activity, imMessage: IMMessage) = activity.startActivity(Intent(activity, NimGroupImageListActivity::class.java).apply {
            // This key must match the literal that initViewProperty reads.
            putExtra("key_immessage", imMessage)
        })
    }

    private var adapter: MediaAdapter? = null

    private var message: IMMessage? = null

    private var controller: MessageController? = null

    /**
     * The adapter holds this same list, and showMessages appends to it in place.
     */
    private val items: MutableList<MediaAdapter.Item>? = ArrayList()

    private val binding by lazy { NimActivityImageListBinding.inflate(layoutInflater) }


    override fun initData() {
        val types = mutableListOf(MsgTypeEnum.image)
        val sessionId = message?.sessionId
        // An empty message in the same session with time 0 serves as the query anchor.
        val anchor = MessageBuilder.createEmptyMessage(sessionId, message?.sessionType, 0)
        lifecycleScope.launch {
            // A limit of Int.MAX_VALUE asks for every matching image message, searching older
            // messages from the anchor.
            controller?.queryMessages(types, anchor, 0, QueryDirectionEnum.QUERY_OLD, Int.MAX_VALUE, false)
                ?.setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                    override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                        // The result code is ignored, and a null result leaves the grid unchanged.
                        result?.let { showMessages(it) }
                    }
                })
        }
        adapter = MediaAdapter(this, items)
        val layoutManager = GridLayoutManager(this, 3)
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = adapter
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A header takes the full span count of 3 so it fills a row, and every image takes one
            // cell.
            override fun getSpanSize(position: Int): Int = if (adapter!!.isHeader(position)) layoutManager.spanCount else 1
        }
        adapter?.attachTo(binding.rv)
    }

    override fun initViewProperty() {
        message = intent.getSerializableExtra("key_immessage") as IMMessage? ?: run {
            finish()
            return
        }
        message?.let {
            // The controller kind comes from the numeric value of the session type.
            controller = ControllerFactory.create(it.sessionType.value)
        }
        binding.titleLayout.layoutTitleBinding.titleTitleTv.text = "全部图片"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    fun showMessages(messages: List<IMMessage>) {
        if (messages.size < 0) {
            return
        }
        // The day string starts blank, so the first message always gets a header.
        var lastTime = ""
        for (message in messages) {
            // Each message is compared only with the previous one, so three messages from one day
            // followed by one from the next day give header, item, item, item, header, item.
            val time = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(java.util.Date(message.time))
            if (!TextUtils.equals(time, lastTime)) {
                // A header item wraps the same message and carries its time for display.
                MediaAdapter.Item(message, true).also {
                    it.setTime(message.time)
                    items?.add(it)
                }
                lastTime = time
            }
            val item = MediaAdapter.Item(message, false)
            items?.add(item)
        }
        // The whole list is refreshed once, after every item has been appended.
        adapter?.notifyDataSetChanged()
    }
}
