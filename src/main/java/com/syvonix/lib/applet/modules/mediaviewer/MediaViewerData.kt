package com.syvonix.lib.applet.modules.mediaviewer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One item the media viewer shows: [type] 1 an image, 2 a video; [url] a web address or a file path. */
@Parcelize
data class MediaViewerData(val type: Int, val url: String) : Parcelable {
    val isVideo: Boolean get() = type == TYPE_VIDEO

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
    }
}
