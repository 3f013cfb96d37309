/*
 * Shows one page of emoji as a seven-column grid built from the "emoji_list" argument and forwards
 * each tapped item to listener.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.chart.EmojiBean
import com.dalsalor.yiyuan.databinding.NimEmojiSubFragmentBinding
import com.dalsalor.yiyuan.main.chat.adapter.EmojiAdapter
import app.shared.core.ui.chat.message.EmojiCallback

class EmojiSubFragment : BTBaseFragment() {

    private lateinit var mBinding: NimEmojiSubFragmentBinding

    var listener: EmojiCallback? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = NimEmojiSubFragmentBinding.inflate(inflater, container, false)
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 7)
        // requireArguments throws if no arguments were set; a missing list leaves the grid without
        // an adapter.
        val data = requireArguments().getParcelableArrayList<EmojiBean>("emoji_list")
        if (data != null) {
            val emojiAdapter = EmojiAdapter(data)
            mBinding.recyclerView.adapter = emojiAdapter
            // The position indexes the same list given to the adapter, and taps are dropped while
            // listener is null.
            emojiAdapter.setOnItemClickListener { _, _, position ->
                listener?.onEmojiClick(data[position])
            }
        }
        return mBinding.root
    }

    companion object

}
