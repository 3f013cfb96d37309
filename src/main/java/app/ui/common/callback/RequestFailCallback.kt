package app.ui.common.callback

/**
 *请求失败回调
 */
interface RequestFailCallback {
    //请求失败
    fun onRequestFail(message: String)
}
