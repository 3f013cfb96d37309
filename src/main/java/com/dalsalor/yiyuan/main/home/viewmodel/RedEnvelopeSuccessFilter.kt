/*
 * Predicate for a stream of string-list responses that lets through only those whose isSuccess
 * flag is true.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel

object RedEnvelopeSuccessFilter : (BaseDataModel<List<String>>) -> Boolean {
    override fun invoke(data: BaseDataModel<List<String>>): Boolean {
        return data.isSuccess
    }
}
