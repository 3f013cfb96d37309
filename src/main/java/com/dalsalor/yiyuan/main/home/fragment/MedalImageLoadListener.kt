/*
 * Coil listener that ties the medal image's visibility to the load result: a successful load shows
 * binding.ivMedal on the given MyFragment2, an error hides it, and start and cancel change
 * nothing.
 */
package com.dalsalor.yiyuan.main.home.fragment

import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

// 勋章图片加载结果：成功时显示，失败时隐藏
internal class MedalImageLoadListener(
    private val fragment: MyFragment2
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) = Unit
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        fragment.binding.ivMedal.isVisible = true
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        fragment.binding.ivMedal.isGone = true
    }

    override fun onCancel(request: ImageRequest) = Unit
}
