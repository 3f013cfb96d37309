/*
 * Maps each feedback dialog state to the layout panel id shown for it.
 */
package com.dalsalor.yiyuan.main.feedback

import com.norteria.yiyuan.R

enum class DialogType(val id: Int) {
    FEEDBACK(R.id.dialog_feedback),
    FEEDBACK_RESULT(R.id.dialog_feedback_result),
    FEEDBACK_VOUCHER(R.id.dialog_feedback_voucher)
}
