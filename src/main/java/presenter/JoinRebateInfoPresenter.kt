package presenter

import app.client.core.ui.welfare.presenter.ChoiceAwardPresenter
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.welfare.RebatePrizeSelectParams
import com.dalsalor.yiyuan.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The rebate record detail's requests: those of [ChoiceAwardPresenter] plus the choice of prizes
 * paid with the record's rebate points (activity/choiceAwardV2); a passed choice reaches the view's
 * selectPrize, so the detail reloads.
 */
open class JoinRebateInfoPresenter : ChoiceAwardPresenter() {

    fun submitPrizeSelect(applyResultId: Int, welfareContentId: Int, activityItemList: List<RebatePrizeSelectParams>) {
        val map = mapOf("applyResultId" to applyResultId, "welfareContentId" to welfareContentId, "activityItemList" to activityItemList)
        RxUtils.disposeSafely(disposables["activity/choiceAwardV2"])
        disposables["activity/choiceAwardV2"] = (view as BaseActivity).applicationContext
            .httpServer
            .choiceAwardV2(BasePresenter.buildBody(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                disposables["activity/choiceAwardV2"] = null
                if (it.code == 0) view.selectPrize(it) else view.showErrorMessage(it.message)
            }, {
                disposables["activity/choiceAwardV2"] = null
                view.showErrorMessage("发生错误")
            })
    }
}
