/*
 * Binds the followed games on top of LoadAdapter, which adds the load-more footer around the data
 * rows counted by getDataCount. The list is shared with its owner and holds Any. Only
 * MyFollowGamesResult entries are bound.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import com.dalsalor.yiyuan.databinding.ItemMyFollowGamesBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MyFollowGamesHolder

/** The games the user follows, with the load-more footer; the fragment owns the list. */
class MyFollowGamesAdapter(
    private val activity: Activity,
    private val items: MutableList<Any>
) : LoadAdapter<MyFollowGamesHolder>() {

    override fun getDataCount() = items.size

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): MyFollowGamesHolder {
        // Each holder gets its own inflated item binding.
        return MyFollowGamesHolder(ItemMyFollowGamesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The safe cast skips entries of any other type.
     */
    override fun onBindDataViewHolder(holder: MyFollowGamesHolder, position: Int) {
        (items[position] as? MyFollowGamesResult)?.let { holder.bindData(activity, it) }
    }
}
