package app.jsapi.handler

import com.syvonix.lib.applet.interfaces.ICallback

abstract class BaseJsApiHandler<T> : JsHandler {

    /**
     * These are final, so each call parses params once and subclasses override onInvokeSync or
     * onInvokeAsync instead.
     */
    final override fun invokeSync(event: String, params: String): String? {
        return onInvokeSync(event, parse(params))
    }

    final override fun invokeAsync(event: String, params: String, callback: ICallback) {
        onInvokeAsync(event, parse(params), callback)
    }

    /**
     * 同步接口解析
     * @param event 事件名称
     * @param params 解析后的事件参数
     *
     * @return 返回事件结果数据，如果返回null，代表该事件为异步
     */
    open fun onInvokeSync(event: String, params: T): String? {
        return null
    }

    /**
     * 异步接口解析
     * @param event 事件名称
     * @param params 解析后的事件参数
     * @param callback 回调
     */
    open fun onInvokeAsync(event: String, params: T, callback: ICallback) {
        // Throws NotImplementedError, so any handler whose onInvokeSync returns null must override
        // this.
        TODO("onInvokeAsync NOT implemented, You can see this error when onInvokeSync returned null for $event event")
    }

    /**
     * Runs before either path, so a parse failure throws before any handler code.
     */
    abstract fun parse(params: String): T
}
