/*
 * Drives prize selection for a rebate record. It builds a mixed list with one content header that
 * carries the total rebate points, followed by that content's prizes. Add and reduce callbacks
 * from the adapter map the adapter's current list into new copies, recompute the header's selected
 * points, set the submit button's enabled state and resubmit. The adapter's currentList is the
 * only selection state, so showRecord must run before submitSelection; otherwise no header is
 * found and submitSelection returns silently.
 */
package com.dalsalor.yiyuan.main.welfare2.apply_record_detail.helper

import com.dalsalor.yiyuan.bean.welfare.ChoiceAwardBean
import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult
import com.dalsalor.yiyuan.bean.welfare.RebatePrizeSelectParams
import com.dalsalor.yiyuan.databinding.ActivityJoinRebateInfoBinding
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.main.welfare2.apply_record_detail.adapter.RebateSelectPrizeAdapter
import java.math.BigDecimal
import presenter.JoinRebateInfoPresenter
import toast.ToastUtils

class WelfareRecordRebatePrizeSelectHelper(
    private val binding: ActivityJoinRebateInfoBinding,
) {

    private var prizeAdapter: RebateSelectPrizeAdapter = RebateSelectPrizeAdapter(
        onPrizeAdd = {
            onPrizeAdd(it)
        },
        onPrizeReduce = {
            onPrizeReduce(it)
        }
    )

    // The content item comes first, followed by its prizes
    fun buildPrizeItems(record: JoinRebateInfoResult): List<Any> {
        // Only the first content entry is used; a record without one yields an empty list.
        val content = record.contentDataListV2.firstOrNull() ?: return emptyList()
        // The total is built from the value's string form, so a value printed as 12.5 becomes
        // exactly 12.5.
        val totalRebatePoint = BigDecimal(record.baseData.rebatePoint.toString())
        val totalRebate = content.copy(
            totalRebatePoint = totalRebatePoint,
            welfarePayType = record.baseData.welfarePayType,
        )
        val prizes = content.choiceAwardList.map {
            // Tagging each prize with the content's id lets refreshContentRebate find the header
            // that it belongs to.
            it.copy(parentId = content.welfareContentId)
        }
        return listOf(totalRebate) + prizes
    }

    fun showRecord(record: JoinRebateInfoResult) {
        // The adapter is attached once and reused, so later calls only submit new items.
        if (binding.rvPrize.adapter != prizeAdapter) {
            binding.rvPrize.adapter = prizeAdapter
        }
        val items = buildPrizeItems(record)
        updateSubmitEnabled(items)
        prizeAdapter.submitList(items)
    }

    fun submitSelection(presenter: JoinRebateInfoPresenter?, record: JoinRebateInfoResult) {
        val realPresenter = presenter ?: return
        // A prize counts as selected only when its selected count is above zero.
        val selectedList = prizeAdapter.currentList.filterIsInstance<ChoiceAwardBean>().filter { item->
            item.selectedCount > 0
        }
        val totalRebate = prizeAdapter.currentList.filterIsInstance<ContentDataListBean>().firstOrNull() ?: return
        if (selectedList.isEmpty()) {
            ToastUtils.show("请选择奖品")
            return
        }
        // Selected points are summed over the chosen prizes; for example, 3 + 5 = 8 against a
        // total of 10 opens the confirmation dialog below.
        val selectedRebatePoint = selectedList.fold(BigDecimal.valueOf(0)) { acc, item ->
            acc + item.selectedRebatePoint
        }
        val totalRebatePoint = totalRebate.totalRebatePoint
        val activityItemList = selectedList.map {
            RebatePrizeSelectParams(
                itemId = it.awardId,
                itemName = it.awardName,
                selectVolume = it.selectedCount,
                rebatePoint = it.rebatePoint
            )
        }
        // Not all rebate points are used: ask for confirmation before submitting
        if (selectedRebatePoint < totalRebatePoint) {
            val activityContext = binding.root.context
            // Submission happens only from the positive button; if the dialog is closed any other
            // way, nothing is sent.
            CommonDialog.Builder(activityContext)
                .setTitle("温馨提示")
                .setMessage("您还有剩余返利点，是否现在申请（申请后剩余点数将自动失效）")
                .setPositiveButton("确定") {
                    realPresenter.submitPrizeSelect(
                        record.baseData.applyResultId,
                        totalRebate.welfareContentId,
                        activityItemList)
                }
                .show()
            return
        }

        // This path runs when the selected points are at least the total.
        realPresenter.submitPrizeSelect(record.baseData.applyResultId,
            totalRebate.welfareContentId,
            activityItemList)
    }

    private fun onPrizeAdd(data: ChoiceAwardBean) {
        val copy = prizeAdapter.currentList.map {
            if (it is ChoiceAwardBean) {
                // Counts stop at selectLimit; for example, with a limit of 2, a count of 2 stays
                // at 2.
                if (it.awardId == data.awardId && it.selectedCount < it.selectLimit) {
                    it.copy(selectedCount = it.selectedCount + 1)
                } else {
                    it
                }
            } else {
                it
            }
        }
        // The enabled check reads prize points and the header's total, not the header's selected
        // value, so it can run before the refresh.
        updateSubmitEnabled(copy)
        val refresh = refreshContentRebate(copy, data.parentId)
        prizeAdapter.submitList(refresh)
    }

    private fun onPrizeReduce(data: ChoiceAwardBean) {
        val copy = prizeAdapter.currentList.map {
            if (it is ChoiceAwardBean) {
                if (it.awardId == data.awardId && it.selectedCount > 0) {
                    // A prize already at zero is left unchanged, so counts never go negative.
                    it.copy(selectedCount = (it.selectedCount - 1).coerceAtLeast(0))
                } else {
                    it
                }
            } else {
                it
            }
        }
        updateSubmitEnabled(copy)
        val refresh = refreshContentRebate(copy, data.parentId)
        prizeAdapter.submitList(refresh)
    }

    // Recalculates the selected rebate points of the content item with the given id
    private fun refreshContentRebate(dataList: List<Any>, parentId: Int): List<Any> {
        // Only this parent's prizes with a nonzero count contribute to its header's total.
        val prizeList = dataList.filterIsInstance<ChoiceAwardBean>().filter { prize->
            prize.parentId == parentId && prize.selectedCount > 0
        }
        val selectedRebatePoint = prizeList.fold(BigDecimal.valueOf(0)) { acc, prize->
            acc + prize.selectedRebatePoint
        }
        return dataList.map { data ->
            if (data is ContentDataListBean && data.welfareContentId == parentId) {
                data.copy(selectedRebatePoint = selectedRebatePoint)
            } else {
                data
            }
        }
    }

    private fun updateSubmitEnabled(dataList: List<Any>) {
        // Every prize's selectedRebatePoint is summed, whatever its count.
        val selectedRebatePoint = dataList.filterIsInstance<ChoiceAwardBean>().fold(BigDecimal.valueOf(0)) { acc, prize->
            acc + prize.selectedRebatePoint
        }

        val contentDataListBean = dataList.filterIsInstance<ContentDataListBean>().firstOrNull()
        // With no header the total is zero, so the button stays disabled.
        val totalRebatePoint = contentDataListBean?.totalRebatePoint ?: BigDecimal.ZERO

        // The button is enabled when 0 < selected ≤ total; for example, a total of 10 with 12
        // selected disables it, and 10 selected enables it.
        binding.btnSubmit.isEnabled = selectedRebatePoint > BigDecimal.ZERO && selectedRebatePoint <= totalRebatePoint
    }
}
