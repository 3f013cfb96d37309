package com.dalsalor.yiyuan.main.game_gift.list

import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.gift.GameGiftListBean
import com.dalsalor.yiyuan.enums.GiftType

class GameGiftListViewModel() : BaseViewModel() {


    // Orders gifts by the declaration order of their GiftType; unknown types sort first.
    class GiftTypeComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // Casts throw ClassCastException for any element that is not a GameGiftListBean.
            val gift1 = o1 as GameGiftListBean
            val gift2 = o2 as GameGiftListBean

            val giftType1 = GiftType.fromValue(gift1.giftType)?.ordinal ?: -1
            val giftType2 = GiftType.fromValue(gift2.giftType)?.ordinal ?: -1

            // Equal types return 0, so stable sorts keep their existing order.
            return compareValues(giftType1, giftType2)
        }

    }
}
