/*
 * Shows the system emoji groups in a vertical list, together with a recent-emoji list taken from
 * EmojiTagManager. The same recent-emoji list object is handed to every adapter the fragment
 * builds. Refresh events update that list in place, so the adapter only needs to redraw. A tap
 * records the selection in EmojiTagManager and then forwards it to the host's listener.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.databinding.EmojiSysListLayoutBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelAdapter
import com.dalsalor.yiyuan.main.chat.viewmodel.SysEmojiViewModel
import app.shared.core.ui.chat.message.EmojiDetailCallback
import app.ui.common.callback.EmojiDetailToggleCallback

class SysEmojiFragment:BTBaseFragment(),EmojiDetailToggleCallback  {
    var binding: EmojiSysListLayoutBinding? = null
    private var emojiClickListener : EmojiDetailCallback? = null
    private var adapter : SysEmojiModelAdapter?= null
    /**
     * This instance is shared with the adapter, so it is cleared and refilled but never replaced.
     */
    private val emojiList = arrayListOf<OnLineEmojiDetailBean>()
    companion object
    private fun createListObserver(): Observer<BaseDataListModel<SysEmojiBean>> {
        return Observer {
            binding?.run {
                // Every new data emission builds a fresh adapter and layout manager rather than
                // updating the old ones.
                this@SysEmojiFragment.adapter = SysEmojiModelAdapter(it.dataList, emojiList)
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = this@SysEmojiFragment.adapter
                adapter!!.setCallback( this@SysEmojiFragment )
            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EmojiSysListLayoutBinding.inflate(inflater, container, false)
        initData()
        return binding!!.root
    }

    private fun initData() {
        // Constructed directly instead of through a ViewModelProvider, so a new instance is made
        // each time the view is created.
        val viewModel = SysEmojiViewModel()
        // Filled only when empty, so a recreated view keeps the recent list the fragment already
        // holds.
        if (emojiList.isEmpty()) {
            emojiList += EmojiTagManager.getInstance().recentList
        }
        viewModel.emojiList.observe(
            viewLifecycleOwner,
            createListObserver()
        )
        viewModel.getSysEmojiData()

        ClassifyEvent.instance.refreshCommonEmoji.observe(viewLifecycleOwner) {
            emojiList.clear()
            emojiList += EmojiTagManager.getInstance().recentList
            // The adapter is null until the first group data arrives, and in that case only the
            // list is updated.
            adapter?.refresh()
        }

    }

    override fun onEmojiDetailToggle(emojiBean: OnLineEmojiDetailBean, toggled: Boolean) {
        // The selection is recorded even when no listener is set, and the toggled flag is not
        // used.
        EmojiTagManager.getInstance().selectEmoji(emojiBean)
        emojiClickListener?.onEmojiDetailClick(emojiBean)
    }

    fun setEmojiClickListener(mEmojiClick: EmojiDetailCallback) {
        this.emojiClickListener = mEmojiClick
    }

}
