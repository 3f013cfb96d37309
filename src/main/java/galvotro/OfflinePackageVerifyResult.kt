package galvotro

/**
 * 离线包校验结果
 */
internal data class OfflinePackageVerifyResult(
    val valid: Boolean,
    val errorCode: Int,
    val errorMsg: String = ""
)
