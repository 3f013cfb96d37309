/*
 * Lists a chat vote's options, styles each row from the vote's status and the option's status, and
 * turns taps into selection changes. convertItem fills each row: it binds the option, sets the
 * text colours, picks a background through setBackground, and shows percent and progress only when
 * voteInfo.status is non-zero. The number of rows shown is capped by visibleCount until
 * updateShowCount lifts it. Taps do nothing until bindCommitButton installs the click listener.
 * That listener flips the selected flags in dataList, which getSelectedIds and getSelectedDescs
 * later read back.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.report.ImMessageLinkReporter
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions
import com.dalsalor.yiyuan.databinding.NimItemVoteOptionBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.EventReporter

/**
 * @Description 投票选项多选单选
 */
class VoteInfoAdapter(
    private var voteInfo: VoteInfoBean,
    private var dataList: ArrayList<VoteOptions>,
    private var multiple: Boolean = false,
    private var choiceMode: Int, // 选择模式 0 单选 1 多选
    private val onOptionSelected: ((VoteOptions) -> Unit)? = null
) :
    MVVMBaseQuickAdapter<VoteOptions, MVVMBaseViewHolder<NimItemVoteOptionBinding>>(dataList) {


    /**
     * All instances start from this default cap; updateShowCount raises the limit only for the
     * adapter it is called on.
     */
    companion object {
        val MODE_SINGLE = 0

        // 最多显示的选项数量，所有实例共用
        val showCount = 4

        val MODE_MULTIPLE = 1
    }

    // 当前实例最多显示的选项数量
    private var visibleCount = showCount

    /**
     * 根据当前数据列表大小更新显示的项目数量
     */
    fun updateShowCount() {
        // Takes the list size at the moment of the call, so options added to dataList later stay
        // hidden beyond this count until it is called again.
        visibleCount = dataList.size
        notifyDataSetChanged()
    }


    private fun updateTextColors(binding: NimItemVoteOptionBinding, options: VoteOptions) {
        // Status 1 colours both texts with the app colour; any other value uses the two neutral
        // colours.
        if (options.status == 1) {
            binding.descText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.appColor))
            binding.percentText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.appColor))
        } else {
            binding.descText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_FF17171A))
            binding.percentText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_FF8A8A99))
        }
    }

    override fun getDefItemCount(): Int {
        val itemCount = dataList.size
        // Only the first visibleCount options are listed. With the default 4 and 6 options,
        // getDefItemCount returns 4 until updateShowCount is called.
        return if (itemCount > visibleCount) visibleCount else itemCount
    }

    private fun setBackground(holder: MVVMBaseViewHolder<NimItemVoteOptionBinding>, options: VoteOptions) {
        // While voteInfo.status is 0 only a plain shape is used, and the grey one only for single
        // mode with multiple false. Otherwise a progress drawable is chosen from the option
        // status, choiceMode and multiple. For example, status 1, choiceMode 0 and multiple false
        // give progressbar_nim_vote_select_info_1.
        holder.mBinding.setProgressDrawable(if (voteInfo.status == 0) {

            if (MODE_SINGLE == choiceMode) {
                if (multiple) {
                    ResExpFun.getDrawable(R.drawable.shape_radius_4_white)
                } else {
                    ResExpFun.getDrawable(R.drawable.shape_r4_f2f4f7)
                }
            } else {
                ResExpFun.getDrawable(R.drawable.shape_radius_4_white)
            }

        } else {
            if (options.status == 1) {

                if (MODE_MULTIPLE == choiceMode) {
                    ResExpFun.getDrawable(R.drawable.progressbar_nim_vote_select_info)
                } else {
                    if (multiple) {
                        ResExpFun.getDrawable(R.drawable.progressbar_nim_vote_select_info)
                    } else {
                        ResExpFun.getDrawable(R.drawable.progressbar_nim_vote_select_info_1)
                    }
                }
            } else {

                if (MODE_MULTIPLE == choiceMode) {
                    ResExpFun.getDrawable(R.drawable.progressbar_nim_vote_default_info)
                } else {
                    if (multiple) {
                        ResExpFun.getDrawable(R.drawable.progressbar_nim_vote_default_info_2)
                    } else {
                        ResExpFun.getDrawable(R.drawable.progressbar_nim_vote_default_info_1)
                    }
                }
            }
        })
    }

    /**
     * Both getters read the selected flags in list order, including options hidden by the
     * visible-count cap.
     */
    fun getSelectedDescs(): List<String> {
        return dataList.filter { it.selected }.map { it.optionDesc }
    }

    fun getSelectedIds(): List<String> {
        return dataList.filter { it.selected }.map { it.voteOptionId }
    }

    override fun createItemBinding(parent: ViewGroup): ViewBinding {
       return  NimItemVoteOptionBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convertItem(holder: MVVMBaseViewHolder<NimItemVoteOptionBinding>, item: VoteOptions) {
        holder.mBinding.setVoteOptions(item)
        updateTextColors(holder.mBinding, item)
        setBackground(holder, item)
        // Rows are recycled, so the status 0 branch clears the text and progress; without it, a
        // reused view would keep another option's values.
        if (voteInfo.status != 0) {
            holder.mBinding.percentText.text = item.percent
            holder.mBinding.progressBar.progress = item.process
        }else{
            holder.mBinding.percentText.text = ""
            holder.mBinding.progressBar.progress = 0
        }
        // Applies the pending data binding now, so the row is complete before it is drawn.
        holder.mBinding.executePendingBindings()
    }

    fun bindCommitButton(voteInfo: VoteInfoBean, tvCommit: TextView, message: IMMessage? = null)
    {
        // The listener is installed only while this parameter's status is 0. Its multipleChoice,
        // not choiceMode, picks the single or multiple branch.
        if (voteInfo.status == 0) {
            setOnItemClickListener { _, _, position ->
                if (voteInfo.multipleChoice == 0) {
                    // 单选逻辑
                    this.dataList.forEachIndexed { index, `object` ->
                        if (index == position) {
                            // Single choice toggles the tapped option and clears all others, so at
                            // most one stays selected. If A is selected and B is tapped, only B is
                            // selected; tapping B again leaves none.
                            `object`.selected = !`object`.selected
                            onOptionSelected?.invoke(`object`) // 单选时即时回调
                        } else {
                            `object`.selected = false
                        }
                    }
                    // Any row may have lost its selection, so all rows are refreshed.
                    notifyDataSetChanged()
                } else {
                    // 多选逻辑
                    val selectedOption = this.dataList[position]
                    selectedOption.selected = !selectedOption.selected
                    onOptionSelected?.invoke(selectedOption) // 多选时即时回调
                    // In multiple choice only the tapped row changes, so a single-item refresh is
                    // enough.
                    notifyItemChanged(position)
                }
                // The commit button stays enabled only while at least one option is selected.
                tvCommit.isEnabled = dataList.filter { it.selected }.isNotEmpty()

                message?.let {
                    val linkReporter = ImMessageLinkReporter.createCommunityVote(it)
                    // Read after the toggle: 1 means the tap selected the option, 2 means it
                    // deselected it.
                    linkReporter.voteSelect = if (!dataList[position].selected) 2 else 1
                    EventReporter.reportImVoteOptionsClick(linkReporter)
                }
            }
        }
    }
}
