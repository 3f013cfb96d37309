/*
 * Shows a sectioned list in which data mixes WelfareTypeBean title rows with DataListBean entry
 * rows. Title rows are type 1 and all other rows are type 2. Each entry row is bound with gameId,
 * gamename and a showLine flag derived from the item that follows it. getGroupTitle names the
 * section for any position: a title row gives its own text, and an entry row gives the name that
 * getTypeName maps from its welfareType.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult.DataListBean
import com.dalsalor.yiyuan.databinding.ItemWelfareList2Binding
import com.dalsalor.yiyuan.databinding.WelfareItemTitleBinding
import com.dalsalor.yiyuan.main.welfare.adapter.viewholder.WelfareItemTitleViewHolder
import com.dalsalor.yiyuan.main.welfare.adapter.viewholder.WelfareListViewHolder
import com.norteria.yiyuan.R

/**
 * 福利列表适配器
 */
class WelfareListAdapter(
    var data: List<Any>,
    var context: Context,
    var gameId: Int,
    var gamename: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Maps welfareType codes 1, 2, 4 and 5 to their strings; any other code, such as 3 or 0,
         * falls back to welfare_type_1. Example: 4 gives welfare_type_4 and 3 gives
         * welfare_type_1. The text is resolved through BTApp.getInstances().
         */
        fun getTypeName(type: Int): String {
            val resStr = when (type) {
                1 -> {
                    R.string.welfare_type_2
                }

                2 -> {
                    R.string.welfare_type_3
                }

                4 -> {
                    R.string.welfare_type_4
                }

                5 -> {
                    R.string.welfare_type_5
                }

                else -> {
                    R.string.welfare_type_1
                }
            }
            return BTApp.getInstances().getString(resStr)
        }
    }


    /**
     * Model for a title row; the title defaults to an empty string.
     */
    class WelfareTypeBean(private val titleName: String = "") {
        fun getTitleName(): String = titleName
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position] is WelfareTypeBean) {
            1
        } else {
            // Any item that is not a WelfareTypeBean counts as type 2 and is later cast to
            // DataListBean, so data is expected to hold only these two classes.
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val viewHolder = holder as WelfareItemTitleViewHolder
            val welfareTypeBean = data[position] as WelfareTypeBean
            viewHolder.bind(welfareTypeBean)
        } else {

            val welfareBean = data[position] as DataListBean
            // showLine is true when the next item is another entry or when this is the last item,
            // and false when a title follows. Example: for [Title, A, B, Title, C], A gives true,
            // B false and C true.
            var showLine = false
            if (position < data.size - 1) {
                val item = data[position + 1]
                showLine = item is DataListBean
            } else if (position == data.size - 1) {
                showLine = true
            }
            val viewHolder = holder as WelfareListViewHolder
            viewHolder.bind(showLine, welfareBean, gameId, gamename)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val titleBinding = WelfareItemTitleBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            WelfareItemTitleViewHolder(titleBinding)
        } else {
            val listBinding: ItemWelfareList2Binding = ItemWelfareList2Binding.inflate(
                LayoutInflater.from(context), parent, false
            )
            WelfareListViewHolder(listBinding)
        }
    }


    /**
     * Gives an empty string when the item at index is not of the class its view type implies.
     */
    fun getGroupTitle(index: Int): String {
        return when (getItemViewType(index)) {
            1 -> {
                val welfareTypeBean = data[index]
                if (welfareTypeBean is WelfareTypeBean) {
                    welfareTypeBean.getTitleName()
                } else {
                    ""
                }
            }

            2 -> {
                val welfareBean = data[index]
                if (welfareBean is DataListBean) {
                    getTypeName(welfareBean.welfareType)
                } else {
                    ""
                }
            }

            else -> {
                ""
            }
        }
    }
}
