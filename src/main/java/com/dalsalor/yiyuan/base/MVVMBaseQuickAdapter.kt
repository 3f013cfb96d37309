package com.dalsalor.yiyuan.base

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Layout id 0 is unused because onCreateDefViewHolder builds each item view from the binding.
 */
abstract class MVVMBaseQuickAdapter<T, VH : BaseViewHolder>(data: ArrayList<T>?) :
    BaseQuickAdapter<T, VH>(0, data) {

    /**
     * Reassigned for every created holder, so it holds only the latest binding.
     */
    lateinit var mBinding: ViewBinding

    public override fun convert(holder: VH, item: T) {
        convertItem(holder, item)
    }

    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        @Suppress("UNCHECKED_CAST")
        mBinding = createItemBinding(parent)
        return MVVMBaseViewHolder(mBinding) as VH
    }

    /** Header and footer views get a holder too, the view standing as its binding's root. */
    @Suppress("UNCHECKED_CAST")
    override fun createBaseViewHolder(view: View): VH = MVVMBaseViewHolder(ViewBinding { view }) as VH

    // Inflates the view binding used for each item view
    abstract fun createItemBinding(parent: ViewGroup): ViewBinding

    abstract fun convertItem(holder: VH, item: T)
}
