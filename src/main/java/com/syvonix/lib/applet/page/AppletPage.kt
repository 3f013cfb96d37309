package com.syvonix.lib.applet.page

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import org.json.JSONObject

/**
 * One page of an applet on the page stack: its content (a PageCore) and, on a tab page, the tab
 * bar with one item per tab page of the applet's config.
 */
@SuppressLint("ViewConstructor")
class AppletPage(
    val activity: FinAppHomeActivity,
    val pagePath: String,
    val appConfig: AppConfig,
    viewId: Int
) : FrameLayout(activity) {

    /**
     * What one tab shows; iconPath and selectedIconPath are applet paths.
     */
    class TabBarItem(
        var text: String,
        var iconPath: String = "",
        var selectedIconPath: String = "",
        var badge: String? = null,
        var redDot: Boolean = false
    )

    val currentPageCore: PageCore = PageCore(activity, this, pagePath, viewId)

    val tabBarItems: List<TabBarItem> = appConfig.tabBarPages.map { TabBarItem(it) }

    var tabBarColor: String = ""
        private set
    var tabBarSelectedColor: String = ""
        private set
    var tabBarBackgroundColor: String = ""
        private set
    var tabBarBorderStyle: String = ""
        private set

    /**
     * Shown on tab pages of an applet that does not draw its own tab bar.
     */
    val tabBarView: LinearLayout = LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL
        visibility = if (appConfig.isTabBarPage(pagePath) && !appConfig.isCustomTabBar()) View.VISIBLE else View.GONE
    }

    init {
        addView(currentPageCore, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        tabBarItems.forEach { _ ->
            tabBarView.addView(TextView(activity).apply { gravity = Gravity.CENTER },
                LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(tabBarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
            if (appConfig.isTopTabBar) Gravity.TOP else Gravity.BOTTOM))
        refreshTabBar()
    }

    /**
     * The height the tab bar takes, 0 while it is hidden.
     */
    val realTabBarHeight: Int
        get() = if (tabBarView.visibility == View.VISIBLE) tabBarView.height else 0

    /**
     * The message to confirm with before the user leaves this page, or null.
     */
    var alertBeforeUnloadMessage: String? = null
        private set

    /**
     * Selection start and end in the page's current text editor; null while none is shown.
     */
    fun getSelectedTextRange(): Pair<Int, Int>? {
        var range: Pair<Int, Int>? = null
        currentPageCore.textEditorManager.withCurrentInput { range = getSelection() }
        return range
    }

    /**
     * The page was the one in front when the applet last showed, so it shows again first.
     */
    /** The page's web view has pages to go back to. */
    fun canGoBack(): Boolean = currentPageCore.pageWebView?.canGoBack() == true

    var isLastVisible: Boolean = false
        private set

    fun setLastVisible(lastVisible: Boolean) {
        isLastVisible = lastVisible
    }

    fun enableAlertBeforeUnload(message: String) {
        alertBeforeUnloadMessage = message
    }

    fun disableAlertBeforeUnload() {
        alertBeforeUnloadMessage = null
    }

    fun setTabBarBadge(index: Int, text: String?) {
        tabBarItems.getOrNull(index)?.badge = text
        refreshTabBar()
    }

    fun setTabBarRedDotVisible(index: Int, visible: Boolean) {
        tabBarItems.getOrNull(index)?.redDot = visible
        refreshTabBar()
    }

    fun setTabBarStyle(color: String, selectedColor: String, backgroundColor: String, borderStyle: String) {
        tabBarColor = color
        tabBarSelectedColor = selectedColor
        tabBarBackgroundColor = backgroundColor
        tabBarBorderStyle = borderStyle
        refreshTabBar()
    }

    /**
     * A null text keeps the item's text; empty icon paths keep its icons.
     */
    fun setTabBarItem(index: Int, text: String?, iconPath: String, selectedIconPath: String) {
        val item = tabBarItems.getOrNull(index) ?: return
        text?.let { item.text = it }
        if (iconPath.isNotEmpty()) item.iconPath = iconPath
        if (selectedIconPath.isNotEmpty()) item.selectedIconPath = selectedIconPath
        refreshTabBar()
    }

    fun setTabBarVisible(visible: Boolean, animation: Boolean) {
        tabBarView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** invokeLivePusherTask: a task (eventName) for the live pusher nativeViewId names. */
    fun invokeLivePusherTask(params: String, callback: ICallback?) {
        currentPageCore.livePusherContainer.invokeTask("invokeLivePusherTask", params, callback)
    }

    /** invokeNativeViewTask: a task for the native view (live player or pusher) nativeViewId names. */
    fun invokeNativeViewTask(params: String, callback: ICallback?) {
        val id = JSONObject(params).optString("nativeViewId")
        val container = if (currentPageCore.livePlayerContainer.views.containsKey(id)) {
            currentPageCore.livePlayerContainer
        } else {
            currentPageCore.livePusherContainer
        }
        container.invokeTask("invokeNativeViewTask", params, callback)
    }

    private fun refreshTabBar() {
        parseColor(tabBarBackgroundColor)?.let { tabBarView.setBackgroundColor(it) }
        tabBarItems.forEachIndexed { index, item ->
            (tabBarView.getChildAt(index) as? TextView)?.apply {
                text = buildString {
                    append(item.text)
                    item.badge?.takeIf { it.isNotEmpty() }?.let { append(" (").append(it).append(')') }
                    if (item.redDot) append(" •")
                }
                val selected = pagePath.substringBefore('?').trimStart('/') == appConfig.tabBarPages[index]
                parseColor(if (selected) tabBarSelectedColor else tabBarColor)?.let { setTextColor(it) }
            }
        }
    }

    private fun parseColor(color: String): Int? =
        if (color.isEmpty()) null else try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
}
