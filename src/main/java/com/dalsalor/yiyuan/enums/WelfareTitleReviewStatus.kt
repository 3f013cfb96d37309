/*
 * Maps a welfare title review status code to the styles of a two-step progress display, a begin
 * step and an end step. fromStatus decodes the code, and getBeginStyle and getEndStyle each build
 * a new WelfareTitleReviewStyle on every call. Both whens are exhaustive, so a new status must be
 * styled in both before it compiles.
 */
package com.dalsalor.yiyuan.enums

import com.dalsalor.yiyuan.bean.welfare2.WelfareTitleReviewStyle
import com.norteria.yiyuan.R

enum class WelfareTitleReviewStatus(val status: Int) {
    NONE(0),
    PENDING_REVIEW(1),
    PENDING_ISSUANCE(2),
    ISSUED(3),
    RECTIFY(4),
    ERROR(5),
    WAIT_INPUT(6),
    COVERED(7);

    fun getBeginStyle(): WelfareTitleReviewStyle {
        return when (this) {
            // Every begin style except WAIT_INPUT uses the same label and black text. Only the
            // icon changes: ISSUED, RECTIFY and ERROR get the done-style icon.
            PENDING_REVIEW, PENDING_ISSUANCE -> WelfareTitleReviewStyle(
                "平台审核",
                R.drawable.icon_rebate_ing,
                R.color.txt_black
            )
            ISSUED, RECTIFY, ERROR -> WelfareTitleReviewStyle(
                "平台审核",
                R.drawable.icon_rebate_ed,
                R.color.txt_black
            )
            // WAIT_INPUT replaces the begin step with a prompt to enter a new title, in orange
            // with the rectify icon.
            WAIT_INPUT -> WelfareTitleReviewStyle(
                "待填写新冠名",
                R.drawable.ic_welfare_title_review_rectify,
                R.color.color_FF8C17
            )
            NONE, COVERED -> WelfareTitleReviewStyle(
                "平台审核",
                R.drawable.icon_rebate_ing,
                R.color.txt_black
            )
        }
    }

    fun getEndStyle(): WelfareTitleReviewStyle {
        return when (this) {
            // WAIT_INPUT, PENDING_REVIEW and PENDING_ISSUANCE share an identical greyed-out end
            // style, with both color arguments grey.
            WAIT_INPUT -> WelfareTitleReviewStyle(
                "厂商发放",
                R.drawable.icon_rebate_done,
                R.color.color_cacacc,
                R.color.color_cacacc
            )
            COVERED -> WelfareTitleReviewStyle(
                "已被覆盖",
                R.drawable.icon_rebate_ed,
                R.color.txt_black,
                R.color.appColor
            )
            RECTIFY -> WelfareTitleReviewStyle(
                "回填信息",
                R.drawable.ic_welfare_title_review_rectify,
                R.color.color_FF8C17,
                R.color.appColor
            )
            ERROR -> WelfareTitleReviewStyle(
                "信息错误",
                R.drawable.ic_welfare_title_review_failed,
                R.color.color_ef3036,
                R.color.appColor
            )
            // NONE takes WelfareTitleReviewStyle's constructor defaults for every field.
            NONE -> WelfareTitleReviewStyle()
            PENDING_REVIEW -> WelfareTitleReviewStyle(
                "厂商发放",
                R.drawable.icon_rebate_done,
                R.color.color_cacacc,
                R.color.color_cacacc
            )
            PENDING_ISSUANCE -> WelfareTitleReviewStyle(
                "厂商发放",
                R.drawable.icon_rebate_done,
                R.color.color_cacacc,
                R.color.color_cacacc
            )
            // ISSUED keeps the issuance label but uses the in-progress icon, black text and the
            // app color as its fourth argument.
            ISSUED -> WelfareTitleReviewStyle(
                "厂商发放",
                R.drawable.icon_rebate_ing,
                R.color.txt_black,
                R.color.appColor
            )
        }
    }

    companion object {
        /**
         * Any unknown code, such as 9, maps to NONE rather than failing, so callers never get
         * null.
         */
        fun fromStatus(status: Int): WelfareTitleReviewStatus {
            return values().find { it.status == status } ?: NONE
        }
    }
}
