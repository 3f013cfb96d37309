/*
 * Maps the numeric award type of a red envelope to a text label and to the drawable for each place
 * it appears: activity bar, small award icon, dialog, dialog placeholder, chat message and message
 * preview. Each getter is an exhaustive when over the four constants, so a new constant will not
 * compile until every getter handles it. fromType turns a raw code back into a constant.
 */
package com.dalsalor.yiyuan.enums

import androidx.annotation.DrawableRes
import com.norteria.yiyuan.R

/**
 * IM聊天界面的红包受领奖类型
 */
enum class IMRedEnvelopeAwardType(
    val type: Int,
    val desc: String,
) {
    /**
     * The type codes 0 to 3 are what fromType matches on. They must stay unique, because find
     * returns the first match.
     */
    INTEGRAL(0, "积分"),
    VOUCHER(1, "代金券"),
    YUAN_COIN(2, "源币"),
    GIFT(3, "礼包");

    @DrawableRes
    fun getActivityBarIconRes(): Int {
        return when (this) {
            INTEGRAL -> R.drawable.ic_activity_bar_red_envelope_integral
            VOUCHER -> R.drawable.ic_activity_bar_red_envelope_voucher
            YUAN_COIN -> R.drawable.ic_activity_bar_red_envelope_coin
            GIFT -> R.drawable.ic_activity_bar_red_envelope_gift
        }
    }

    @DrawableRes
    fun getAwardSmallIconRes(): Int {
        return when (this) {
            INTEGRAL -> R.drawable.ic_red_envelope_award_small_integral
            VOUCHER -> R.drawable.ic_red_envelope_award_small_voucher
            YUAN_COIN -> R.drawable.ic_red_envelope_award_small_coin
            GIFT -> R.drawable.ic_red_envelope_award_small_gift
        }
    }

    @DrawableRes
    fun getDialogIconRes(): Int {
        return when (this) {
            INTEGRAL -> R.drawable.ic_red_envelope_award_integral
            VOUCHER -> R.drawable.ic_red_envelope_award_voucher
            YUAN_COIN -> R.drawable.ic_red_envelope_award_coin
            GIFT -> R.drawable.ic_red_envelope_award_gift
        }
    }

    fun getDialogPlaceholderIconRes(): Int {
        return when (this) {
            INTEGRAL -> R.drawable.ic_red_envelope_placeholder_integral
            VOUCHER -> R.drawable.ic_red_envelope_placeholder_voucher
            YUAN_COIN -> R.drawable.ic_red_envelope_placeholder_coin
            GIFT -> R.drawable.ic_red_envelope_placeholder_gift
        }
    }

    @DrawableRes
    fun getMessageIconRes(): Int {
        return when (this) {
            INTEGRAL -> R.drawable.ic_message_red_envelope_integral
            VOUCHER -> R.drawable.ic_message_red_envelope_voucher
            YUAN_COIN -> R.drawable.ic_message_red_envelope_coin
            GIFT -> R.drawable.ic_message_red_envelope_gift
        }
    }

    @DrawableRes
    fun getMessagePreviewIconRes(): Int {
        return when (this) {
            INTEGRAL -> R.drawable.ic_preview_red_envelope_integral
            VOUCHER -> R.drawable.ic_preview_red_envelope_voucher
            YUAN_COIN -> R.drawable.ic_preview_red_envelope_coin
            GIFT -> R.drawable.ic_preview_red_envelope_gift
        }
    }

    companion object {
        /**
         * Linear search over the constants. A null type or an unknown code yields null, so
         * fromType(5) returns null and callers must handle an unknown award.
         */
        fun fromType(type: Int?): IMRedEnvelopeAwardType? {
            return values().find { it.type == type }
        }
    }
}
