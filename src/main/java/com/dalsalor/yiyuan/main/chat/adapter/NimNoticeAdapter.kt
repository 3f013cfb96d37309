/*
 * Shows a list of notices with one row type. Each element is cast to NimNoticeBean when it is
 * bound. The list is fixed at construction and cannot be replaced.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import com.dalsalor.yiyuan.databinding.NimItemGroupNoticeBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NimNoticeHoler

/**
 * Notice Adapter
 */
class NimNoticeAdapter : LoadAdapter<RecyclerView.ViewHolder>{

    protected var notices : List<Any>
    /**
     * Refers only to the binding inflated most recently; each holder keeps its own.
     */
    private lateinit var noticeBinding: NimItemGroupNoticeBinding

    constructor(notices: List<Any>) : super() {
        this.notices = notices
    }

    override fun getDataCount(): Int = notices.size

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        noticeBinding = NimItemGroupNoticeBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return NimNoticeHoler(noticeBinding)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An element that is not a NimNoticeBean throws ClassCastException here.
        val noticeResponse = notices[position]
        (holder as NimNoticeHoler).bind(noticeResponse as NimNoticeBean)
    }
}
