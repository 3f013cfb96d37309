package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.ReportAitAllBean

/**
 * 上报艾特所有人回调
 */
internal val ReportAitAllCallback : (BaseDataModel<ReportAitAllBean>) -> Unit = {
}
