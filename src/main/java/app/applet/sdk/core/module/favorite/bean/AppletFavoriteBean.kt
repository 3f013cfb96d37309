/*
 * Holds one user's favourite state for one applet.
 */
package app.applet.sdk.core.module.favorite.bean

data class AppletFavoriteBean(
    val userId: String, // 用户id
    val appId: String, // 小程序id
    val state: Boolean // 是否收藏
)
