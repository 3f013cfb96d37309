/*
 * Holds a view binding, using its root as the holder's item view.
 */
package com.dalsalor.yiyuan.base

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MVVMBaseViewHolder<D : ViewBinding>(var mBinding: D) : BaseViewHolder(mBinding.root)
