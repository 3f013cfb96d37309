/*
 * Shows one counter row per PersonalLabelsBean. Each bind hands the bean, the current row count
 * and the listener to PersonalLabelViewHolder.bind, which builds the row.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.personal.PersonalLabelsBean
import com.dalsalor.yiyuan.databinding.ItemPersonalLabelLayoutBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalLabelViewHolder

/**
 * The counters under a profile's header (follows, fans, likes, coins); each row is as wide as the
 * screen divided among them.
 */
class PersonalLabelAdapter(private val dataList: ArrayList<PersonalLabelsBean>) :
    RecyclerView.Adapter<PersonalLabelViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(labelsBean: PersonalLabelsBean)
    }

    /**
     * Null means taps reach no one; setOnItemClickListener(null) clears it.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalLabelViewHolder {
        val binding = ItemPersonalLabelLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonalLabelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PersonalLabelViewHolder, position: Int) {
        // The listener is handed over at bind time, so a listener set later reaches only rows
        // bound after that. itemCount is the list's size, so four counters give four shares of the
        // width.
        holder.bind(dataList[position], itemCount, listener)
    }
}
