/*
 * Binds the reserved games through LoadAdapter, which supplies the load-more footer. Each holder
 * gets the shared ReserveActionListener when it is created. The list is shared with its owner and
 * holds Any; only MyReserveGamesResult entries get bound.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult
import com.dalsalor.yiyuan.databinding.ItemReserveGamesBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.user.adapter.viewholder.MyReserveGamesHolder

/** The games the user reserved, with the load-more footer; the fragment owns the list. */
class MyReserveGamesAdapter(
    private val activity: Activity,
    private val items: MutableList<Any>,
    private val listener: MyReserveGamesHolder.ReserveActionListener
) : LoadAdapter<MyReserveGamesHolder>() {

    override fun getDataCount() = items.size

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): MyReserveGamesHolder {
        // The listener goes in at creation, so recycled holders keep it and rebinding does not
        // pass it again.
        return MyReserveGamesHolder(ItemReserveGamesBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }

    /**
     * Entries of any other type are skipped by the safe cast.
     */
    override fun onBindDataViewHolder(holder: MyReserveGamesHolder, position: Int) {
        (items[position] as? MyReserveGamesResult)?.let { holder.bindData(activity, it) }
    }
}
