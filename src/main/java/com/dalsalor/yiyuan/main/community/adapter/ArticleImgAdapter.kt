/*
 * Shows up to nine article image URLs in a RecyclerView, each cell sized from the screen width and
 * bound to its URL. Taps go through a per-cell debounce listener that calls clickCallBack with the
 * cell's position.
 */
package com.dalsalor.yiyuan.main.community.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseExpandFun.setViewHeight
import com.dalsalor.yiyuan.databinding.ItemCommunityArticleImgBinding
import tsch.stech.qtech.util.DimenUtils
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime

class ArticleImgAdapter(private val imgList: List<String>, private val itemWidth: Int, val clickCallBack: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ignores taps that come within debounceTime of the last accepted one recorded for targetView,
     * while Checkable views bypass the check. With 800 ms, a tap 500 ms after an accepted one is
     * dropped and a tap at 900 ms passes.
     */
    class DebouncedClickListener(
        private val targetView: View, // 可防抖的控件
        private val debounceTime: Long, // 设置的防抖时长
        private val adapter: ArticleImgAdapter, // 持有的adapter实例
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // 判断是否已经过了防抖时长，或者targetView是否继承了Checkable接口
            if (currentTime - targetView.getClickTime() > debounceTime || targetView is Checkable) {
                // 更新最后点击时间
                targetView.setClickTime(currentTime)
                // 调用clickCallBack回调
                adapter.clickCallBack(position)
            }
        }
    }

    override fun getItemCount(): Int {
        // Caps the grid at nine cells; any URLs past the ninth are never bound.
        return if (imgList.size > 9) 9 else imgList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ArticleImgViewHolder).let {
            val context = it.binding.root.context
            adjustImageSize(context, it.binding.imageView, itemWidth)
            it.binding.setImageUrl(imgList[position])
            // A new listener is created on each bind and captures the current position for the
            // callback.
            it.binding.root.setOnClickListener(DebouncedClickListener(it.binding.root, 800, this, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArticleImgViewHolder(ItemCommunityArticleImgBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private fun adjustImageSize(context: Context, imageView: ImageView, margin: Int) {
        // Height is a third of the screen width minus (itemWidth less 4dp); e.g. a 1080 px screen,
        // itemWidth 60 and 4dp = 12 gives (1080 - 48) / 3 = 344.
        val width: Int = (DimenUtils.getScreenWidth(context) - (margin - DimenUtils.dpToPx(context, 4))) / 3
        imageView.setViewHeight(width)
    }

}
