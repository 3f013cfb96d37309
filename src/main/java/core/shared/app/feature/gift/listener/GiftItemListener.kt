package core.shared.app.feature.gift.listener

import com.dalsalor.yiyuan.bean.gift.GiftEntity

/** Taps on a gift row: open its detail, or claim it. */
interface GiftItemListener {
    fun onGiftSelected(item: GiftEntity)

    fun onReceiveGift(item: GiftEntity)
}
