/*
 * Unwraps the response model to its card payload. A null data field gives null, so the next steps
 * must accept null.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.GetImGameCardBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel

/**
 * 推荐游戏卡片接口成功转换回调
 */
class RecommendGameCardExtractor : (BaseDataModel<GetImGameCardBean>) -> GetImGameCardBean? {

    override fun invoke(response: BaseDataModel<GetImGameCardBean>) : GetImGameCardBean? = response.data
}
