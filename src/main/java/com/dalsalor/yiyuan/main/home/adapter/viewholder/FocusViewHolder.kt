/*
 * Hosts the followed-games list inside a home feed row: setupList attaches the given
 * RecommendFocusAdapter to the row's RecyclerView with a vertical LinearLayoutManager, nested
 * scrolling off and change animations off, but only when the top result carries keygameVo data.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.main.home.adapter.RecommendFocusAdapter
import com.norteria.yiyuan.R

/**
 * 关注游戏项 ViewHolder
 *
 * 这个类负责管理关注游戏列表项，职责很单一：
 * 1. 把关注游戏的适配器设置到 RecyclerView
 * 2. 设置默认的线性布局管理器
 * 3. 禁用嵌套滚动
 * 4. 禁用列表项变更动画
 */
class FocusViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private var rootView: View = view

    var recyclerView: RecyclerView = view.findViewById(R.id.rv_list)

    /**
     * 设置关注游戏列表
     *
     * 有关注游戏数据时，把适配器设置到 RecyclerView 上
     *
     * @param mTop       推荐数据对象，里面包含关注游戏的数据
     * @param recomFocusAdapter  关注游戏列表的适配器
     */
    fun setupList(mTop: RecomTopResult?, recomFocusAdapter: RecommendFocusAdapter) {
        // 如果没有关注游戏数据，不需要初始化 RecyclerView
        if (mTop == null || mTop.keygameVo == null) {
            // Returning early leaves the RecyclerView as any earlier call configured it.
            return
        }

        // 关闭嵌套滚动
        recyclerView.setNestedScrollingEnabled(false)

        // 设置默认（竖向）的 LinearLayoutManager
        recyclerView.setLayoutManager(LinearLayoutManager(itemView.context))

        // The item animator fetched below must be a SimpleItemAnimator, as the default one is, or
        // the cast throws.
        recyclerView.setAdapter(recomFocusAdapter)

        // 禁用列表项变更动画
        val itemAnimator = recyclerView.getItemAnimator()
        (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
    }

}
