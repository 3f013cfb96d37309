/*
 * Combines base data, welfare data and content lists, each defaulting to empty rather than null.
 */
package com.dalsalor.yiyuan.bean.welfare

data class JoinRebateInfoResult(
    var baseData: BaseDataBean = BaseDataBean(),
    var welfareData: WelfareDataBean = WelfareDataBean(),
    var contentDataListV2: List<ContentDataListBean> = emptyList()
)
