package com.dalsalor.yiyuan.bean.login

data class LoginBean(
    var code: Int = 0,
    var data: DataBean? = null,
    var message: String = ""
) {
    data class DataBean(
        var type: String = ""
    )
}
