package tsch.stech.qtech.if_

/**
 * Addresses of the app's H5 pages (protocols and the community's circle pages), all on the share
 * host beside its other protocol pages (share.example/protocol/services, /exemption), and the
 * support work-order host.
 */
object UrlConstants {

    const val H5_HOST = "https://share.example/"

    /** The support work-order host; its pages get the login token. */
    const val KEFU_HOST = "https://kefu.example/"

    /** The privacy policy (splash consent, login). */
    const val PRIVACY_URL = "${H5_HOST}protocol/privacy"

    /** The user agreement (settings, about). */
    const val USER_AGREEMENT = "${H5_HOST}protocol/agreement"

    /** The protocol whose update the splash announces. */
    const val PROTOCOL_URL = "${H5_HOST}protocol/update"

    /** The circle list page, opened on [tab]. */
    @JvmStatic
    fun getCircleUrl(tab: Int): String = "${H5_HOST}community/circle/list?tab=$tab"

    /** A community's page within its circle. */
    @JvmStatic
    fun buildCommunityUrl(circleId: Any?, communityType: Int, communityId: Any?): String =
        "${H5_HOST}community/detail?circleId=$circleId&communityType=$communityType&communityId=$communityId"

    /** The circle's admin page, for one comment. */
    @JvmStatic
    fun getCircleAdminUrl(circleId: Any?, communityType: Int, commentId: Any?): String =
        "${H5_HOST}community/admin?circleId=$circleId&communityType=$communityType&commentId=$commentId"
}
