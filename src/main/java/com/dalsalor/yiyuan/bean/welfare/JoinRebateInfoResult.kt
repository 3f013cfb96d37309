package com.dalsalor.yiyuan.bean.welfare

data class JoinRebateInfoResult(
    var baseData: BaseDataBean? = null,
    var welfareData: WelfareDataBean? = null,
    var contentDataListV2: List<ContentDataListBean> = emptyList()
)
