package app.shared.core.ui.gift.callback

import com.dalsalor.yiyuan.bean.gift.GiftEntity

/**
 * 礼包点击回调
 */
interface GiftCallback {
    /**
     * 点击查看礼包详情
     */
    fun onGiftSelected(gift: GiftEntity);

     /**
     * 点击礼包的赠送按钮
     */
    fun onGiftSent(gift: GiftEntity);
}
