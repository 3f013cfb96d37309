/*
 * Adapts the caller's list of circle search results to rows inflated from
 * LayoutCircleNameItemBinding. The list is kept as given, not copied, so the caller must notify
 * after changing it.
 */
package com.dalsalor.yiyuan.dialog.share.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.callback.CircleNameCallback
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import com.dalsalor.yiyuan.databinding.LayoutCircleNameItemBinding
import com.dalsalor.yiyuan.dialog.share.adapter.viewholder.CircleNameViewHolder

/** The circle names found for the typed text; a tap hands the circle to [listener]. */
class CircleNameAdapter(
    private val names: List<SearchCircleNameBean>,
    private val listener: CircleNameCallback
) : RecyclerView.Adapter<CircleNameViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleNameViewHolder =
        CircleNameViewHolder(LayoutCircleNameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Passes true only for position 0, so the holder can treat the first result differently; every
     * row gets the same listener.
     */
    override fun onBindViewHolder(holder: CircleNameViewHolder, position: Int) =
        holder.bind(names[position], position == 0, listener)

    override fun getItemCount(): Int = names.size
}
