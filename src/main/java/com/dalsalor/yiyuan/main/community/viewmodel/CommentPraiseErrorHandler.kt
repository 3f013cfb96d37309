/*
 * Ignores the throwable and shows one fixed network-error toast for every failure.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import tsch.stech.sq.analytics.ToastUtil

private val CommentPraiseErrorHandler: (Throwable) -> Unit = { ToastUtil.show("网络异常！") }
