package com.dalsalor.yiyuan.bean.gift

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.enums.SubAccountBindStatus

/** The answer of getDefaultSubAccount: the user's default sub-account in a game and its bind state. */
class GiftDefaultSubAccountModel : BaseDataModel<GiftDefaultSubAccountBean>() {

    /** No data counts as no sub-account created. */
    val statusEnum: SubAccountBindStatus
        get() = SubAccountBindStatus.entries.getOrNull(data?.status ?: 0) ?: SubAccountBindStatus.NOT_CREATED
}
