/*
 * Hands each image bean it receives to the activity's onImageClick, adding no logic of its own.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean

// lambda callback class
internal class WelfareApplyShowImageCallback(private val activity: WelfareApplyActivity) : (WelfareApplyImageBean) -> Unit {
    override fun invoke(image: WelfareApplyImageBean) {
        activity.onImageClick(image)
    }
}
