/*
 * A DiffUtil item callback whose identity and content checks can be passed in as lambdas, each
 * falling back to equality when null.
 */
package com.dalsalor.yiyuan.utils.adapter

import androidx.recyclerview.widget.DiffUtil
import java.util.Objects

class CommonDiffCallback<T : Any>(
    areItemsTheSame: ((T, T) -> Boolean)? = null,
    areContentsTheSame: ((T, T) -> Boolean)? = null
) :
    DiffUtil.ItemCallback<T>() {

    val itemsTheSame: ((T, T) -> Boolean)? = areItemsTheSame
    val contentsTheSame: ((T, T) -> Boolean)? = areContentsTheSame

    override fun areItemsTheSame(
        oldItem: T,
        newItem: T
    ): Boolean {
        // Without a lambda, identity also uses equals, so an item whose content changed is treated
        // as a different item.
        return itemsTheSame?.invoke(oldItem, newItem) ?: (oldItem == newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return contentsTheSame?.invoke(oldItem, newItem) ?: Objects.equals(oldItem, newItem)
    }
}
