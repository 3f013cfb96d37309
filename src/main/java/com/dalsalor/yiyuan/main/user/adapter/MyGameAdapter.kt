package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.game.MyGameResult
import com.dalsalor.yiyuan.databinding.ItemMyGameBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter

import tsch.stech.qtech.case_.z.ImageLoader2

/** The games the user played, icon and name, with the load-more footer; the fragment owns the list. */
class MyGameAdapter(
    private val activity: Activity,
    private val items: MutableList<Any>
) : LoadAdapter<MyGameAdapter.GameHolder>() {

    class GameHolder(val binding: ItemMyGameBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getDataCount() = items.size

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): GameHolder {
        return GameHolder(ItemMyGameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindDataViewHolder(holder: GameHolder, position: Int) {
        val game = items[position] as? MyGameResult ?: return
        holder.binding.name.text = game.gameNamePrefix + game.gameNameSuffix
        ImageLoader2.loadPlain(holder.binding.icon, game.gameIcon)
    }
}
