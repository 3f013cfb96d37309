package com.dalsalor.yiyuan.bean.welfare2

import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyReachedTierInputBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareApplyRechargeTimeDisplayBean
import com.dalsalor.yiyuan.enums.WelfareApplyImageStatus

/** What the player has filled in on the apply form so far. */
data class WelfareApplyInputBean(
    var account: WelfareSubAccountBean? = null,
    var role: WelfareAccountRoleBean? = null,
    var oldRole: WelfareAccountRoleBean? = null,
    var rechargeTime: WelfareApplyRechargeTimeDisplayBean? = null,
    var customInput: String = "",
    var reachedTierInputs: List<WelfareApplyReachedTierInputBean> = emptyList(),
    var remark: String = "",
    var displayImages: List<WelfareApplyImageBean> = emptyList()
) {
    /** URLs of the images already uploaded. */
    val successImages: List<String>
        get() = displayImages.filter { it.status == WelfareApplyImageStatus.UPLOAD_SUCCESS }.map { it.url }

    /** How many more images may be picked (at most 6 in all). */
    val canUploadImageCount: Int
        get() = (MAX_IMAGES - displayImages.count { it.status != WelfareApplyImageStatus.ADD_PLACEHOLDER }).coerceAtLeast(0)

    companion object {
        const val MAX_IMAGES = 6
    }
}
