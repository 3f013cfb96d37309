/*
 * Holds the "fetch more" row binding and sets its loading flag.
 */
package com.dalsalor.yiyuan.main.chat.adapter.viewholder

import com.dalsalor.yiyuan.databinding.NimFetchMoreItemBinding

class FetchMoreViewHolder(fetchBinding: NimFetchMoreItemBinding) :
    BaseViewHolder(fetchBinding) {

    private var binding: NimFetchMoreItemBinding = fetchBinding
    
    /**
     * 设置加载状态
     * @param state 加载状态，1表示加载中，其他表示非加载中
     */
    fun setLoading(state: Int) {
        // For example, 1 sets loading to true, while 0 or 2 set it to false.
        binding.loading = (state == 1)
    }
}
