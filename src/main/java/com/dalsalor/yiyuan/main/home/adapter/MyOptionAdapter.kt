/*
 * Shows a fixed list of OptionBean entries as rows: each row inflates ItemMyOptionBinding, and
 * MyOptionViewHolder.bind fills it from the option at that position.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.init.OptionBean
import com.dalsalor.yiyuan.databinding.ItemMyOptionBinding
import com.dalsalor.yiyuan.main.home.adapter.viewholder.MyOptionViewHolder

/** The entries of one module of the mine tab, one row each. */
class MyOptionAdapter(private val options: List<OptionBean>) : RecyclerView.Adapter<MyOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOptionViewHolder =
        MyOptionViewHolder(ItemMyOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The list is read by index on every bind and kept as given, so the row count follows its
     * size.
     */
    override fun onBindViewHolder(holder: MyOptionViewHolder, position: Int) = holder.bind(options[position])

    override fun getItemCount(): Int = options.size
}
