/*
 * Takes the result list from a paged circle response and sets it as the value of the given
 * MyViewModel's recommendCircleList.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.base.BasePageModel

fun publishRecommendCircles(viewModel: MyViewModel, dataModel: BasePageModel<MyInterestCircleBean>) {
    viewModel.recommendCircleList.value = dataModel.dataPage.result
}
