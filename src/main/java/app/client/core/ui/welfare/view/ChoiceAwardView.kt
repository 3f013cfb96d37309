package app.client.core.ui.welfare.view

import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult
import tsch.stech.qtech.visibility.ApiResponse2

/** Rebate detail and prize choice (activity/applyDetail, choiceAward). */
interface ChoiceAwardView {
    fun getDetail(data: JoinRebateInfoResult?)

    fun selectPrize(result: ApiResponse2)

    /** The application may be made again. */
    fun checkAgain(result: ApiResponse2)

    fun showErrorMessage(msg: String?)
}
