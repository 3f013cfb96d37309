package com.dalsalor.yiyuan.bean.welfare2.apply

import com.dalsalor.yiyuan.bean.base.BaseDataModel

/**
 * The answer to submitWelfareApply: the new record's id in data, or a tips dialog the player must
 * confirm first (then submitted again with its dialogId).
 */
class WelfareApplySubmitModel : BaseDataModel<Int>() {
    var tipsDialog: WelfareApplyDialogBean? = null
}
