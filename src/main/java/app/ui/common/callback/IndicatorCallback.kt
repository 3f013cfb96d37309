/*
 * Passes a GameInfoIndicatorBean to the implementer through one required method.
 */
package app.ui.common.callback

import com.dalsalor.yiyuan.bean.game.GameInfoIndicatorBean

interface IndicatorCallback {
    fun onIndicator(infoIndicator: GameInfoIndicatorBean)
}
