/*
 * Shows a home card of game category tags as a horizontal RecyclerView and routes taps to the
 * classify screen. The constructor adds spacing once per holder, sized so four tag columns fill
 * the screen width. setData hides the card when there are no tags; otherwise it builds a new
 * layout manager and tag adapter on each bind. A tag tap opens the category for that tag, reports
 * the tag click and, if a ClickCallback was given, forwards a card click; a tap on the card's
 * click area reports the card, forwards the same callback and opens the classify screen by title
 * without a tag.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardTagClassifyInfo
import com.dalsalor.yiyuan.custom.classify.ClassifyNavCardAdapter
import com.dalsalor.yiyuan.databinding.ItemClassifyNavCardLayoutBinding
import com.dalsalor.yiyuan.main.classify.ClassifyActivity
import com.dalsalor.yiyuan.main.home.view.HorizontalEndingDecoration
import app.core.main.ui.home.card.ClickCallback
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.visibility.clickTime
import tsch.stech.sq.analytics.EventReporter

/**
 * 分类导航卡片 ViewHolder
 *
 * 本类负责绑定和管理分类导航卡片，用来展示不同的游戏分类标签
 *
 * 卡片的功能：
 * 1. 展示推荐的游戏分类标签
 * 2. 用户点击标签可以直接跳转到对应分类的游戏列表
 * 3. 支持埋点上报，记录用户的点击行为
 * 4. 没有分类标签数据时隐藏卡片
 *
 * 分类标签用横向的列表展示
 */
class ClassifyNavCardViewHolder(private val binding: ItemClassifyNavCardLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // 上下文对象，用来启动新页面
    private val context: Context = binding.root.context
    // 一屏展示的标签列数
    private val columnCount: Int = 4

    init {
        // 初始化分类标签列表的间距，计算每个列之间的间距让卡片能填满屏幕宽度
        val screenWidth = DimenUtils.getScreenWidth(context)
        // Width left after 52dp of fixed space and four 69dp columns; for example, with dpToPx(52)
        // = 156 and dpToPx(69) = 207 on a 1080px screen, 1080 - 156 - 828 = 96px.
        var space = (screenWidth - DimenUtils.dpToPx(52) - columnCount * DimenUtils.dpToPx(69)).toFloat()
        // Shared by the three gaps between four columns, giving 96 / 3 = 32px per gap in that
        // example.
        space /= (columnCount - 1).toFloat()

        // Added in init rather than in setData, so rebinding the holder does not stack extra
        // decorations.
        binding.recyclerView.addItemDecoration(
            HorizontalEndingDecoration(0, space.toInt())
        )
    }

    /**
     * 上报卡片的点击事件
     *
     * @param resultBean 卡片的数据对象，包含卡片 id、标题等信息
     */
    private fun reportCard(resultBean: RecommendResultBean) {
        EventReporter.reportHomeCategoryGuideCardClick(
            resultBean.type, resultBean.keyId, resultBean.title
        )
    }

    /**
     * 打开游戏分类页面
     *
     * 根据用户选中的标签，跳转到对应的分类游戏列表页
     *
     * @param tagId 分类标签的 id
     * @param title 卡片的标题，用来在分类页展示
     */
    private fun openClassify(tagId: Int, title: String) {
        ClassifyActivity.startWithTag(context, tagId, title)
    }

    /**
     * 上报标签的点击事件
     *
     * 当用户点击某个分类标签时，记录下哪个标签被点击了
     *
     * @param resultBean 卡片的数据
     * @param info       被点击的标签信息
     */
    private fun reportTag(
        resultBean: RecommendResultBean, info: CardTagClassifyInfo
    ) {
        EventReporter.reportCategoryGuideCardLabelClick(
            resultBean.type,
            resultBean.keyId,
            resultBean.title,
            info.tagId.toString(),
            info.tagName
        )
    }

    /**
     * 把卡片被点击的事件分发给外部的监听者
     *
     * @param resultBean 卡片的数据
     * @param onSelected 点击上报的监听者
     */
    private fun dispatchSelect(
        resultBean: RecommendResultBean,
        onSelected: ClickCallback
    ) {
        // The callback gets the card's type, id and title; the remaining fields are passed as
        // empty strings and 0.
        onSelected.reportClick(
            resultBean.type, resultBean.keyId, resultBean.title, "", "", 0, "", ""
        )
    }

    /**
     * 绑定卡片数据到视图
     *
     * 这是核心方法，负责把卡片的数据转换成视图展示
     * 如果分类标签列表为空，就隐藏整个卡片
     *
     * @param resultBean    卡片的数据对象
     * @param onSelected    点击时的监听者，可以为 null
     */
    fun setData(resultBean: RecommendResultBean, onSelected: ClickCallback?) {

        binding.resultBean = resultBean

        // 检查是否有分类标签数据
        val tagList = resultBean.cardTagClassifyList
        // Null and empty lists both hide the card and return before any adapter or listener is
        // set.
        if (tagList.isNullOrEmpty()) {
            // 如果没有分类标签，隐藏这个卡片
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE

        // 设置分类标签列表的适配器
        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.setLayoutManager(layoutManager)

        // resultBean and onSelected are captured per bind, so the new adapter acts on the data of
        // the latest setData call.
        val adapter = ClassifyNavCardAdapter { info ->
            openClassify(info.tagId, resultBean.title ?: "")
            reportTag(resultBean, info)
            if (onSelected != null) {
                dispatchSelect(resultBean, onSelected)
            }
        }
        adapter.setItems(resultBean.cardTagClassifyList, columnCount)

        recyclerView.setAdapter(adapter)

        // 设置 clickArea 的点击事件，800 毫秒内的重复点击会被忽略（Checkable 视图除外），点击后进入分类页
        binding.clickArea.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // A tap within 800ms of the last accepted one is dropped, for example taps at
                // 1000ms and 1500ms open the screen once; a Checkable click area skips this check.
                if (currentTimeMillis - binding.clickArea.clickTime > 800L || binding.clickArea is Checkable) {
                    binding.clickArea.clickTime = currentTimeMillis

                    // 上报卡片点击事件
                    reportCard(resultBean)

                    if (onSelected != null) {
                        dispatchSelect(resultBean, onSelected)
                    }

                    ClassifyActivity.start(context, resultBean.title)
                }
            }
        })

        // Applies the resultBean binding immediately rather than on the next frame.
        binding.executePendingBindings()
    }

}
