/*
 * Lists welfare entries from string pairs, using one layout for the whole list, chosen by the type
 * given at construction. Type IMPORT_GAME_WELFARE shows each pair's first value as a name and its
 * second as content. Any other type shows only the first value.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.ItemImportGameWelfareContentBinding
import com.dalsalor.yiyuan.databinding.ItemWelfareContentBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.BaseViewHolder

class GameWelfareContentAdapter(
    private val type: Int,
    private val data: ArrayList<Pair<String, String>>
) : RecyclerView.Adapter<BaseViewHolder>() {
    companion object {
        const val IMPORT_GAME_WELFARE = 2
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returning the fixed type for every position means one adapter never mixes the two layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == IMPORT_GAME_WELFARE) {
            val binding = ItemImportGameWelfareContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            BaseViewHolder(binding)
        } else {
            val binding =
                ItemWelfareContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BaseViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The binding's class, fixed when the holder was created, decides which fields are filled;
        // a binding of any other class is left untouched.
        when (val binding = holder.mBinding) {
            is ItemImportGameWelfareContentBinding -> {
                binding.nameText.text = data[position].first
                binding.contentText.text = data[position].second
            }
            is ItemWelfareContentBinding -> {
                binding.welfareText.text = data[position].first
            }
        }
    }
}
