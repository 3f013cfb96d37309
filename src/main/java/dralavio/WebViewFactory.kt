package dralavio

import android.content.Context

import com.syvonix.lib.applet.tbs.IWebView
import com.syvonix.lib.applet.tbs.SystemWebView
import com.syvonix.lib.applet.tbs.X5WebView

/**
 * WebView 工厂类，用来创建 WebView
 */
class WebViewFactory {
    companion object {
        /**
         * 创建一个 WebView
         *
         * @param context 上下文
         * @param disableX5 禁用 X5
         * @return IWebView 接口
         */
        fun createWebView(context: Context, disableX5: Boolean): IWebView {
            // Callers only see IWebView, so code built on it works with either implementation.
            return if (disableX5) {
                SystemWebView(context)
            } else {
                X5WebView(context)
            }
        }
    }
}
