/*
 * Accepts a recommended-card response only when the model's isSuccess flag is true and rejects it
 * otherwise.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.GetImGameCardBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel

/**
 * 推荐游戏卡片接口成功过滤条件
 */
class RecommendGameCardSuccessFilter : (BaseDataModel<GetImGameCardBean>) -> Boolean {

    override fun invoke(response: BaseDataModel<GetImGameCardBean>): Boolean = response.isSuccess
}
