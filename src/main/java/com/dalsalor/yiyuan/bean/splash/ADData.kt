/*
 * Describes one splash advertisement: its title, image or video, jump target, interaction type and
 * template, plus display flags.
 */
package com.dalsalor.yiyuan.bean.splash

data class ADData(
    var title: String = "",
    var jumpurl: String = "",
    var linkType: Int = 0,
    var id: String = "",
    var interactionType: Int = 0,
    var screenTemplate: ScreenTemplateInfo? = null,
    var gameOs: String = "",
    var isFullClickType: Boolean = false,
    var image: String = "",
    var videoUrl: String = "",
    @JvmField var bottomJumpTip: String = "",
    @JvmField var jumpContent: String = "",
    @JvmField var clickDetailTip: String = "",
    @JvmField var isMovUpType: Boolean = false,
    @JvmField var isVideoType: Boolean = false,
    @JvmField var isSharkType: Boolean = false,
    @JvmField var showBottomTitle: Boolean = false
) {
    // The click-detail row goes with the click hint the splash shows for interaction types 2, 4 and 5.
    fun showClickDetail(): Boolean = interactionType == 2 || interactionType == 4 || interactionType == 5
}
