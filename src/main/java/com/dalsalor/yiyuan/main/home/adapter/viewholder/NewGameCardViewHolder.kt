/*
 * Binds one new-game card row to either an image or a title, collapsing it when neither exists, by
 * writing into the data-binding object and changing the container's RecyclerView layout params in
 * place.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemNewGameCardBinding
import app.core.common.util.ext.StringUtils2
class NewGameCardViewHolder (mBinding: ItemNewGameCardBinding) : RecyclerView.ViewHolder(mBinding.root) {


    private var binding: ItemNewGameCardBinding = mBinding

    /**
     * 有 data.newGameImg 时显示图片，否则有 data.title 时显示标题，都没有时高度为 0
     */
    fun bindData(data: RecommendResultBean) {
        // A null game list returns before any field is written, so a recycled row keeps the height
        // and content of its previous binding.
        if (data.cardGameList == null){
            return
        }
        val lp = binding.container.getLayoutParams() as RecyclerView.LayoutParams

        when {
            StringUtils2.isNotEmpty(data.newGameImg) -> {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.setImageUrl(data.newGameImg)
                binding.setSelected(true)
            }
            StringUtils2.isNotEmpty(data.title) -> {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.setTitle(data.title)
                binding.setSelected(false)
            }
            else  -> {
                lp.height = 0
            }
        }
    }
}
