package app.core.mvp.user.apply.view

import com.dalsalor.yiyuan.bean.welfare.RebateListResult

/** A rebate-record list page (activity/userApplyPage): first page, further pages, errors. */
interface UserApplyPageView {
    fun onDataLoaded(queryResultBean: RebateListResult)

    fun onMoreDataLoaded(queryResultBean: RebateListResult)

    fun showErrorMsg(queryResultBean: Any?)

    fun showErrorMessage(msg: String?)
}
