/*
 * Coil ImageRequest.Listener whose four callbacks all return Unit, so attaching it reacts to no
 * stage of an image load.
 */
package com.dalsalor.yiyuan.main.home.fragment

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

internal class MedalImageNoopListener : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) = Unit
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = Unit
    override fun onError(request: ImageRequest, result: ErrorResult) = Unit
    override fun onCancel(request: ImageRequest) = Unit
}
