/*
 * Forwards each image bean it receives straight to the activity's removeImage, adding no checks of
 * its own.
 */
package com.dalsalor.yiyuan.main.welfare2.apply

import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyImageBean

// lambda callback class
internal class WelfareApplyDeleteImageCallback(private val activity: WelfareApplyActivity) : (WelfareApplyImageBean) -> Unit {
    override fun invoke(image: WelfareApplyImageBean) {
        activity.removeImage(image)
    }
}
