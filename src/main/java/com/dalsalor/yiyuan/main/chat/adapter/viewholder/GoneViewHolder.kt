/*
 * Holds a NimGoneItemBinding row with no binding logic of its own.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.databinding.NimGoneItemBinding

class GoneViewHolder constructor(val nimGoneItemBinding: NimGoneItemBinding) : BaseViewHolder(nimGoneItemBinding)
