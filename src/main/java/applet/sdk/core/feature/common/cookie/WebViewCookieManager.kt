/*
 * Writes, expires and flushes WebView cookies through the platform CookieManager singleton.
 * removeCookies runs removeDomainCookies for each entry, and removeDomainCookies expires every
 * cookie of a URL under each domain key that getCookieDomainKeys derives from it. removeAllCookies
 * clears all cookies and reports through the given callback or RemoveAllCallback. Changes are
 * persisted with flush on Lollipop and later, and flushCookies does that on a worker thread.
 */
package applet.sdk.core.feature.common.cookie

import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback

import com.syvonix.lib.applet.modules.log.FLog

open class WebViewCookieManager {

    fun setCookie(url: String, cookie: String) {
        val cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            // Expired entries are purged first, before the new cookie is stored.
            cookieManager.removeExpiredCookie()
            cookieManager.setCookie(url, cookie)
            // CookieManager.flush exists only from Lollipop on, so older versions skip it here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            }
        }
    }

    /**
     * 删除cookie
     */
    fun removeDomainCookies(domain: String) {
        val cookieManager = CookieManager.getInstance() ?: return
        val cookies = cookieManager.getCookie(domain)
        if (cookies != null) {
            val splitter = cookies.split(";").toTypedArray()
            for (cookie in splitter) {
                val cookieParts = cookie.split("=").toTypedArray()
                // Fragments without an equals sign are skipped.
                if (cookieParts.size < 2) continue
                val domainKeys = getCookieDomainKeys(domain)
                // When the URL yields no host, the key set is empty and nothing is expired.
                if (domainKeys.isEmpty()) continue
                for (domainKey in domainKeys) {
                    // An empty value with an expiry in 1970 makes the cookie already expired, so
                    // CookieManager drops it under that domain key.
                    cookieManager.setCookie(domainKey, cookieParts[0] + "=; Expires=Mon, 1 Jan 1970 00:00:00 GMT")
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush()
            }
        }
    }

    fun flushCookies() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop the sync runs on the caller's thread.
            CookieSyncManager.getInstance().sync()
        } else {
            // perform on worker thread
            AsyncTask.THREAD_POOL_EXECUTOR.execute(FlushRunnable())
        }
    }

    /**
     * 获取domain由子cookie域继承的所有可能的cookie域
     */
    fun getCookieDomainKeys(url: String): HashSet<String> {
        val domainKeys = HashSet<String>()
        val uri = Uri.parse(url)
        val host = uri.host
        if(host == null) {
            return domainKeys
        }
        domainKeys.add(host)
        domainKeys.add(".$host")
        // Example: a.b.example.com yields a.b.example.com, .a.b.example.com and .b.example.com.
        // Only the first label is stripped, and a host with one dot gets just the first two.
        if (host.indexOf(".") != host.lastIndexOf(".")) {
            // 如果存在两级及以上
            var index = host.indexOf('.')
            val level2 = host.substring(index)
            domainKeys.add(level2)
        }
        return domainKeys
    }



    /**
     * 移除所有cookie。
     * 调用 CookieManager#removeAllCookie()
     */
    fun removeAllCookies(callback: ValueCallback<Boolean>?) {
        val cb = callback ?: RemoveAllCallback
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookie()
            flushCookies()
            // The old API clears synchronously, so success is reported as no cookies remaining.
            cb.onReceiveValue(!CookieManager.getInstance().hasCookies())
        } else {
            // Here the callback is called by CookieManager once removal finishes.
            CookieManager.getInstance().removeAllCookies(cb)
            flushCookies()
        }
    }

    /**
     * 删除域名下面指定的 cookie
     * @param domainList cookie 所属的域
     */
    fun removeCookies(domainList: List<String>) {
        FLog.d(TAG, "removeCookies : $domainList")
        for (domain in domainList) {
            removeDomainCookies(domain)
        }
    }

    private class FlushRunnable : Runnable {
        override fun run() {
            CookieManager.getInstance().flush()
        }
    }

    object RemoveAllCallback:ValueCallback<Boolean>{
        override fun onReceiveValue(value: Boolean?) {
            FLog.i("CookieManager", "removeAllCookies:$value")
        }
    }

    companion object {
        private const val TAG = "WebViewCookieManager"
    }

}
