/*
 * Receives the four action-row taps, each given the bound item.
 */
package app.base.core.feature.community.module

/**
 * 列表项事件回调
 */
interface ItemCallback<T> {

    fun onCollectClick(data: T)

    fun onReplyClick(data: T)

    fun onFirstRowClick(data: T)

    fun onSecondRowClick(data: T)
}
