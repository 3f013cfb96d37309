/*
 * Lists version entries, one row per VersionInfoBean. Each row is inflated from the version item
 * layout, and all drawing is left to GameVersionInfoViewHolder.bind.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.VersionInfoBean
import com.dalsalor.yiyuan.databinding.LayoutVersionInfoItemBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.GameVersionInfoViewHolder

class GameVersionInfoAdapter(private val context: Context, private val versionInfoList: List<VersionInfoBean>) : RecyclerView.Adapter<GameVersionInfoViewHolder>() {

    override fun getItemCount(): Int {
        return versionInfoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameVersionInfoViewHolder {
        val binding = LayoutVersionInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameVersionInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameVersionInfoViewHolder, position: Int) {
        // Passes the context given to the adapter rather than the row view's, so the holder
        // receives whatever context the caller supplied.
        holder.bind(context, versionInfoList[position])
    }

}
