/*
 * Maps a string-list response to its data, turning null data into an empty list so downstream code
 * needs no null check.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel

object RedEnvelopeTipsMapper : (BaseDataModel<List<String>>) -> List<String> {
    override fun invoke(data: BaseDataModel<List<String>>): List<String> {
        return data.data ?: emptyList<String>()
    }
}
