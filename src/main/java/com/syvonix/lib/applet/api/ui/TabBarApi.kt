/*
 * Handles tab bar events by first fetching the tab-bar page and refusing every event with errMsg
 * "custom TabBar" when that page's config marks the tab bar as custom. Events that target a single
 * tab go through withTabIndex, which checks "index" and reports success only after the change has
 * run. Badges are set on the container, while red dots, style, items and visibility are applied to
 * the page. A null page turns those page calls into no-ops but still reports success.
 */
package com.syvonix.lib.applet.api.ui

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.AppletPage
import org.json.JSONObject

class TabBarApi(private val hostActivity: FinAppHomeActivity) :
    BaseApi(hostActivity) {

    override fun apis(): Array<String> {
        return arrayOf(
            "setTabBarBadge",
            "removeTabBarBadge",
            "showTabBarRedDot",
            "hideTabBarRedDot",
            "showTabBar",
            "hideTabBar",
            "setTabBarStyle",
            "setTabBarItem"
        )
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        // May be null; the check below then passes and the page-based handlers do nothing.
        val currentPage = hostActivity.finAppletContainer.pageManager()?.tabBarPage()
        if (currentPage?.appConfig?.isCustomTabBar() == true) {
            callback.onFail(
                JSONObject().put("errMsg", "custom TabBar")
            )
            return
        }

        // No else branch, so an unlisted event name receives no callback.
        when (event) {
            "showTabBarRedDot" ->
                toggleTabBarRedDot(currentPage, param, callback, true)
            "setTabBarBadge" ->
                setTabBarBadge(param, callback)
            "setTabBarStyle" ->
                setTabBarStyle(currentPage, param, callback)
            "removeTabBarBadge" ->
                removeTabBarBadge(param, callback)
            "hideTabBarRedDot" ->
                toggleTabBarRedDot(currentPage, param, callback, false)
            "setTabBarItem" ->
                setTabBarItem(currentPage, param, callback)
            "hideTabBar" ->
                toggleTabBar(currentPage, param, callback, false)
            "showTabBar" ->
                toggleTabBar(currentPage, param, callback, true)
        }
    }

    private fun setTabBarBadge(param: JSONObject, callback: ICallback) {
        withTabIndex(param, callback) { tabIndex ->
            val text = param.optString("text")
            hostActivity.finAppletContainer.setTabBarBadge(tabIndex, text)
        }
    }

    private fun removeTabBarBadge(param: JSONObject, callback: ICallback) {
        withTabIndex(param, callback) { tabIndex ->
            hostActivity.finAppletContainer.setTabBarBadge(tabIndex, null)
        }
    }

    private fun toggleTabBarRedDot(
        currentPage: AppletPage?,
        param: JSONObject,
        callback: ICallback,
        visible: Boolean
    ) {
        withTabIndex(param, callback) { tabIndex ->
            currentPage?.setTabBarRedDotVisible(tabIndex, visible)
        }
    }

    private fun setTabBarStyle(currentPage: AppletPage?, param: JSONObject, callback: ICallback) {
        // Any missing key is passed as an empty string.
        currentPage?.setTabBarStyle(
            param.optString("color"),
            param.optString("selectedColor"),
            param.optString("backgroundColor"),
            param.optString("borderStyle")
        )
        callback.onSuccess(null)
    }

    private fun setTabBarItem(currentPage: AppletPage?, param: JSONObject, callback: ICallback) {
        withTabIndex(param, callback) { tabIndex ->
            var text: String? = null
            // Text stays null when the key is absent, unlike an explicit empty string, while
            // missing icon paths become empty strings.
            if (param.has("text")) {
                text = param.optString("text")
            }

            currentPage?.setTabBarItem(
                tabIndex,
                text,
                param.optString("iconPath"),
                param.optString("selectedIconPath")
            )
        }
    }

    private fun toggleTabBar(
        currentPage: AppletPage?,
        param: JSONObject,
        callback: ICallback,
        isVisible: Boolean
    ) {
        // optBoolean gives false when "animation" is absent.
        currentPage?.setTabBarVisible(isVisible, param.optBoolean("animation"))
        callback.onSuccess(null)
    }

    // Runs block with the non-negative "index" from param; fails the callback when it is missing or negative.
    private fun withTabIndex(param: JSONObject, callback: ICallback, block: (Int) -> Unit) {
        // For example, index 2 runs block(2) and then reports success, while index -1 or a missing
        // key fails. getInt throws if the value is not an int.
        if (param.has("index")) {
            val index = param.getInt("index")
            if (index < 0) {
                callback.onFail()
            } else {
                // The block runs before success is reported, so its changes are applied by the
                // time the callback fires.
                block(index)
                callback.onSuccess(null)
            }
        } else {
            callback.onFail()
        }
    }
}
