/*
 * Maps a response model to its list payload, turning a null data field into an empty list.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo

val EmoReplyListExtractor: (BaseDataModel<List<EmoReplyNoticeInfo>>) -> List<EmoReplyNoticeInfo> =
    {
        it.data ?: emptyList()
    }
