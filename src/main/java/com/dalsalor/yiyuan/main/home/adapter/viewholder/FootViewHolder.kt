/*
 * Drives the list footer that shows paging state with a progress bar and one line of text.
 * updateState is its only entry point: the caller passes a status code and, for the finished
 * state, whether to show a prompt to see more games.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norteria.yiyuan.R

/**
 * 底部加载栏 ViewHolder
 *
 * 这个类负责管理列表末尾的"加载状态栏"，用来显示加载进度
 * 这是一个多状态的视图，能根据不同的加载阶段显示不同的界面
 *
 */
class FootViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private var rootView: View = view

    private val progressBar: ProgressBar = view.findViewById(R.id.load_next_page_progress)

    private val loadingText = rootView.findViewById<TextView>(R.id.load_next_page_text)

    /**
     * 更新加载栏的显示状态
     *
     * 根据不同的加载阶段来决定显示什么样的界面
     *
     * @param status   加载状态，有三种取值：
     *                 - 0 PULL: 初始状态，显示"上拉加载更多..."
     *                 - 1 LOADING: 正在加载中，显示加载进度条和加载提示
     *                 - 2 LOAD_COMPLETE: 加载完成状态，隐藏进度条
     *                 其他取值不做处理
     * @param hasMore  加载完成时是否显示"点击查看更多好玩游戏"的提示，否则显示"没有更多了"
     */
    fun updateState(status: Int, hasMore: Boolean) {
        // Status values other than 0, 1 and 2 leave the footer as it was.
        when (status) {
            0 -> {
                progressBar.visibility = View.VISIBLE
                loadingText.text = "上拉加载更多..."
            }

            1 -> {
                progressBar.visibility = View.VISIBLE
                loadingText.text = "正在加载更多数据..."
            }

            2 -> {
                progressBar.visibility = View.GONE
                if (!hasMore) {
                    loadingText.text = "没有更多了"
                } else {
                    val spannable =
                        SpannableString("全部加载完毕，点击查看更多好玩游戏")
                    // Index 7 skips the first seven characters, the message up to and including
                    // the full-width comma, so only the prompt to see more games turns blue.
                    spannable.setSpan(
                        ForegroundColorSpan(Color.parseColor("#1A8EF1")),
                        7,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    loadingText.text = spannable
                    // The 13sp size is set only in this branch and no other branch sets a size, so
                    // it stays in effect after a later state change.
                    loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                }
            }
        }
    }
}
