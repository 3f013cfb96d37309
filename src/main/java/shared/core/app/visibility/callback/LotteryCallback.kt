package shared.core.app.visibility.callback

/** What the money-card lottery dialog tells its screen: buy, refresh after a draw, open the offer, closed. */
interface LotteryCallback {
    fun onBuy()
    fun onRefresh()
    fun onClick()
    fun close()
}
