package com.dalsalor.yiyuan.bean.wiki

/** The answer to a link check; code "0" means the link was recognised. */
class UriIdentifyResult(
    var code: String = "",
    var message: String = ""
)
