/*
 * Flattens each ContentDataListBean group into one list as a header followed by one
 * SelectPrizeBean row per choiceAward, with every row starting unselected. A tap on a prize row
 * reaches togglePrize through the click lambda given to each content holder. togglePrize applies
 * the group's choiceNum limit, recounts selectedPrize on every header and tells the listener
 * whether every group is full. The headers are the same objects held in contentData, so their
 * selectedPrize changes are visible to callers too. getChoiceAwards and isAllChosen read the same
 * list to report the current picks.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.bean.welfare.ChoiceAward
import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean
import com.dalsalor.yiyuan.bean.welfare.SelectPrizeBean
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeContentBinding
import com.dalsalor.yiyuan.databinding.ItemWelfarePrizeTitleBinding
import com.dalsalor.yiyuan.main.welfare.adapter.viewholder.SelectPrizeContentViewHolder
import com.dalsalor.yiyuan.main.welfare.adapter.viewholder.SelectPrizeTitleViewHolder

/**
 * 选择奖品Adapter
 */
class SelectPrizeAdapter(val contentData: List<ContentDataListBean>, private val listener: OnPrizeChangeListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    interface OnPrizeChangeListener {
        fun onPrizeChange(allowApply: Boolean)
    }

    /**
     * Holds headers and prize rows in display order; the view type comes only from each element's
     * class.
     */
    private val items = mutableListOf<Any>()


    init {
        contentData.forEach {
            items.add(it)
            // welfareContentId on each row is the only link back to its header.
            items.addAll(it.choiceAward.map { choice -> SelectPrizeBean(choice, it.welfareContentId, false) })
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun togglePrize(bean: SelectPrizeBean) {
        // The predicate stores the matching header in contentI through also; if no header has this
        // id, the tap is ignored.
        var contentI: ContentDataListBean? = null
        items.find { obj ->
            (obj is ContentDataListBean && obj.welfareContentId == bean.welfareContentId) && (obj.also { contentI = it } != null)
        } ?: return
        contentI?.apply {
            // A multi-choice group with room left toggles freely. When it is full (selectedPrize
            // >= choiceNum), only a tap that unselects a prize is taken.
            if (choiceNum > 1 && (selectedPrize < choiceNum || bean.isSelected)) {
                //多选且未选满，直接切换
            } else if (choiceNum > 1) {
                return
            } else {
                // Single choice (choiceNum of 1 or less) clears the other prizes of the same group
                // before the toggle below, so at most one stays selected. Example: A is selected
                // and B is tapped, so A becomes false and B true. Tapping A again just unselects
                // it.
                items.forEach {
                    if (it is SelectPrizeBean) {
                        if (it != bean && it.welfareContentId == welfareContentId) {
                            it.isSelected = false
                        }
                    }
                }
            }
        }
        bean.isSelected = !bean.isSelected
        // Each count is recomputed from the rows rather than adjusted by one, so it also reflects
        // the prizes cleared by the single-choice branch.
        items.forEach {
            if (it is ContentDataListBean) {
                it.selectedPrize = items.count { i ->
                    i is SelectPrizeBean && i.isSelected && i.welfareContentId == it.welfareContentId
                }
            }
        }
        // Runs after the counts are refreshed because isAllChosen reads selectedPrize.
        listener?.onPrizeChange(isAllChosen())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Headers give 1 and prizes give 2; onCreateViewHolder builds a prize holder for any type
     * other than 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ContentDataListBean -> 1
            is SelectPrizeBean -> 2
            else -> super.getItemViewType(position)
        }
    }


    /**
     * The holder type checks skip binding when a holder does not match its item's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position]) {
            is SelectPrizeBean -> {
                if (holder is SelectPrizeContentViewHolder) {
                    holder.bind(items[position] as SelectPrizeBean)
                }
            }

            is ContentDataListBean -> {
                if (holder is SelectPrizeTitleViewHolder) {
                    holder.bind(items[position] as ContentDataListBean)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            SelectPrizeTitleViewHolder(ItemWelfarePrizeTitleBinding.inflate(inflater, parent, false))
        } else {
            SelectPrizeContentViewHolder(ItemWelfarePrizeContentBinding.inflate(inflater, parent, false)) { bean ->
                dispatchPrizeClick(bean)
            }
        }
    }

    /**
     * 更新数据源，切换状态
     * @param bean 选择的奖品
     */
    private fun dispatchPrizeClick(bean: SelectPrizeBean) {
        togglePrize(bean)
    }


    /**
     * Gives one ChoiceAward per group in contentData order, holding the prizes of its selected
     * rows in list order. A group with nothing selected gets an empty list.
     */
    fun getChoiceAwards(): List<ChoiceAward> =
        contentData.map { data ->
            ChoiceAward(
                items.filter { it is SelectPrizeBean && it.isSelected && it.welfareContentId == data.welfareContentId }
                    .map { (it as SelectPrizeBean).prize }, data.welfareContentId
            )
        }


    /**
     * True only when every header's selectedPrize has reached its choiceNum, and true when there
     * are no groups. Example: choiceNum 2 with 1 chosen gives false.
     */
    fun isAllChosen() = items.none { item -> item is ContentDataListBean && item.selectedPrize < item.choiceNum }


}
