/*
 * Binds comment image paths into rows and opens ImageReaderActivity when one is tapped. Each tap
 * rebuilds a list from the adapter's data with empty strings removed, and passes the tapped path's
 * index in that filtered list.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.databinding.ItemGameCommentImgBinding
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class GameCommentImgAdapter(data: ArrayList<String> ): MVVMBaseQuickAdapter<String, MVVMBaseViewHolder<ItemGameCommentImgBinding>>(data) {
    override fun convertItem(holder: MVVMBaseViewHolder<ItemGameCommentImgBinding>, item: String) {
        holder.mBinding.setItem(item)

        val riv = holder.mBinding.riv
        // Ignore repeated clicks within 800 ms
        riv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A tap goes through if more than 800 ms have passed since the time stored on the
            // view, or always if the view is Checkable. For example, with 1000 ms stored, a tap at
            // 1500 ms is dropped and a tap at 1900 ms opens the viewer.
            if (currentTimeMillis - getClickTime(riv) > 800L || riv is Checkable) {
                riv.setClickTime(currentTimeMillis)
                val list = ArrayList<String>()
                data.forEach { path ->
                    if (path != "") list.add(path)
                }
                // indexOf returns the first equal path, so duplicate paths all open at the first
                // copy.
                ImageReaderActivity.launch(context, list.indexOf(item), list)
            }
        }

    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding {
        return ItemGameCommentImgBinding.inflate(LayoutInflater.from(context), parent, false)
    }

}
