package com.dalsalor.yiyuan.bean.welfare

class GameWelfareResult {
    data class DataListBean(
        var welfareType: Int = 0
    )
}
