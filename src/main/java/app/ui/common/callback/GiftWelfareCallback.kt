/*
 * Passes a GiftWelfareBean to the implementer through one required method.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.game.GiftWelfareBean

interface GiftWelfareCallback {
    fun onWelfare(giftWelfareBean: GiftWelfareBean)
}
