package applet.sdk.core.feature.common.video

/**
 * 视频资源
 */
internal data class VideoSource<T>(val type: String, val source: T)
