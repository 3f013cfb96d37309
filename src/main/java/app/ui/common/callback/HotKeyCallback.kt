/*
 * Delivers a hot key with its position, and separately signals that there are no hot keys.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.search.HotKeyBean

interface HotKeyCallback {

    fun onHotKey(position: Int, hotKey: HotKeyBean)

    fun onHotKeysEmpty()
}
