/*
 * Shows the network emoji list for one tab and lets the user add a tapped emoji to their own
 * collection. The tab id arrives in the arguments, and setupTab registers two observers on the
 * view model and then starts the load. A tap records the position and id and asks the view model
 * to add that emoji. The add-result observer uses that recorded pair to mark the item as added and
 * redraw it, and it reports the outcome.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.databinding.NimNetworkEmojiFragmentBinding
import com.dalsalor.yiyuan.main.chat.viewmodel.NetworkEmojiVM
import com.dalsalor.yiyuan.manager.NimManager
import com.norteria.yiyuan.R
import app.ui.common.callback.EmojiCallback
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil

class NetworkEmojiFragment : BTBaseFragment(), EmojiCallback {
    var binding : NimNetworkEmojiFragmentBinding? = null

    companion object {

        /**
         * 创建 NetworkEmojiFragment 实例
         */
        fun newInstance(tabId: Int): NetworkEmojiFragment {
            val bundle = Bundle().apply {
                // This key is read back in onCreateView with requireArguments, so a fragment
                // created without newInstance fails there.
                putInt("tab_id", tabId)
            }
            return NetworkEmojiFragment().apply {
                arguments = bundle
            }
        }
    }

    private val viewModel: NetworkEmojiVM by viewModels()
    private var emojiList = arrayListOf<NetworkEmojiBean>()
    /**
     * -1 means nothing has been tapped yet; setupTab resets it to -1 after each load starts.
     */
    private var selectEmojiPosition = -1
    private var selectEmojiId = -1
    private var tabId = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NimNetworkEmojiFragmentBinding.inflate(inflater, container, false)

        // This local shadows the field; setupTab copies it into the field that onResume and the
        // add-click report use.
        val tabId = requireArguments().getInt("tab_id")
        setupTab(tabId)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        NimManager.getInstance().apply {
            // Sends a view event each time the fragment resumes, not only on its first display.
            EventReporter.reportNetworkPicView(roomId, roomName, tabId)
        }
    }

    /**
     * 点击表态
     */
    override fun onNetworkEmoji(position: Int, bean: NetworkEmojiBean?){
        // A null bean is ignored, so the recorded selection keeps its previous values.
        bean?.let {
            selectEmojiPosition = position
            selectEmojiId = it.id
            viewModel.addEmojiToSelfEmoji(it.id)
        }
    }

    /**
     * 初始化获取tab下表态列表
     */
    private fun setupTab(tabId: Int) {
        this.tabId = tabId
        // 添加结果（收藏）观察
        viewModel.getCollectResult().observe(viewLifecycleOwner, createAddResultObserver())
        // 监听表情列表数据
        viewModel.getEmojiListLiveData().observe(viewLifecycleOwner, createEmojiListObserver())

        viewModel.loadEmojiList(tabId)
        selectEmojiPosition = -1
        binding?.emojiRecyclerView?.setNetworkEmojiClickListener(this)
    }

    private fun createEmojiListObserver(): Observer<List<NetworkEmojiBean>> {
        return Observer { emojiList ->
            binding?.emojiRecyclerView?.setNetworkEmojiData(emojiList,0, true)
            // Keeps its own copy of the latest list so the add result can find the tapped item by
            // position.
            this.emojiList.clear()
            this.emojiList.addAll(emojiList)
        }
    }

    private fun createAddResultObserver(): Observer<BaseDataModel<String>> {
        return Observer { baseBean ->
            if (baseBean.isSuccess){
                if (emojiList.isNotEmpty()){
                    // 收藏单个表态成功
                    if (selectEmojiPosition in 0..<emojiList.size && this.emojiList[selectEmojiPosition].id == selectEmojiId){
                        this.emojiList[selectEmojiPosition].added = 1
                        binding?.emojiRecyclerView?.setNetworkEmojiData(this.emojiList, selectEmojiPosition, false)
                        ToastUtil.show(requireContext(), requireContext().getString(R.string.toast_string_network_emoji_add_tv))
                    }
                }
            }else {
                // On failure the server's message is shown instead.
                ToastUtil.show(requireContext(), baseBean.message)
            }
            // 事件上报
            NimManager.getInstance().apply {
                // Reported on both success and failure, using the id of the last tapped emoji.
                EventReporter.reportNetworkPicAddClick(roomId, roomName, tabId, selectEmojiId, baseBean.isSuccess)
            }
        }
    }

    override fun showErrorMsg(message: String?) {
        // Null messages are dropped instead of being passed to the base class.
        message?.let {
            super.showErrorMsg(it)
        }
    }

}
