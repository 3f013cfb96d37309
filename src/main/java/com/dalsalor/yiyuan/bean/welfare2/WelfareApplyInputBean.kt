package com.dalsalor.yiyuan.bean.welfare2

data class WelfareApplyInputBean(
    var account: AccountBean? = null,
    var role: RoleBean? = null,
    var oldRole: OldRoleBean? = null,
    var rechargeTime: RechargeTimeBean? = null,
    var customInput: String = "",
    var reachedTierInputs: List<Any> = emptyList(),
    var remark: String = "",
    var displayImages: List<WelfareApplyImageBean> = emptyList()
) {
    data class AccountBean(
        var displayName: String = "",
        var account: String = ""
    )

    data class RoleBean(
        var serverName: String = "",
        var roleName: String = "",
        var isRoleInfoComplete: Boolean = false
    )

    data class OldRoleBean(
        var serverName: String = "",
        var roleName: String = ""
    )

    data class RechargeTimeBean(
        var value: String = ""
    )
}
