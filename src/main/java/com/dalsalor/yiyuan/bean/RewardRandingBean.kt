/*
 * Holds one user's row in a reward ranking and turns its integer flags into booleans.
 */
package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean

data class RewardRandingBean(
    val headImg: String?,
    val nickName: String?,
    val openid: String?,
    val rewardCoinSum: Int?,
    val authType: Int?,
    val haveAdminAssociation: Int?,
    var memberIdentityList: ArrayList<UserTitleBean> = arrayListOf(),
) {

    /**
     * Only 1 counts as true; null or any other value gives false.
     */
    fun isOfficiallyAuth() = authType == 1

    fun getHaveAdminAssociationBoolean() = haveAdminAssociation == 1

}
