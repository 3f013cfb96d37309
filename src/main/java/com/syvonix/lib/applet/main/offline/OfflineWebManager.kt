/*
 * Builds and runs the UI for an applet shown as offline web content. That UI has a navigation bar,
 * a capsule view with a more-menu, and an HTML web layout placed in an orientation-aware
 * container. setupViews styles the status bar, wires the click and insets listeners, and inserts
 * the web layout. loadContent then reads packageExtConfig.json under the applet source path and
 * loads its entry file into the web view. The more-menu is attached only on the first more-button
 * click, and the moreMenuAdded flag blocks orientation layout updates until that has happened.
 */
package com.syvonix.lib.applet.main.offline

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.view.CapsuleView
import com.syvonix.lib.applet.page.view.NavigationBar
import com.syvonix.lib.applet.page.view.moremenu.MoreMenu
import com.syvonix.lib.applet.page.view.webview.FinHTMLWebLayout
import com.syvonix.lib.applet.ui.window.fullScreenOnBySystemUiFlags
import com.syvonix.lib.applet.ui.window.screenOrientation
import com.syvonix.lib.applet.ui.window.setStatusBarTransparent
import com.syvonix.lib.applet.widget.OrientationListenLayout

import java.io.File

import org.json.JSONObject

import com.syvonix.lib.applet.api.ApisManager
import applet.runtime.service.api.util.UrlUtils
import applet.runtime.service.api.view.snapshot.WebViewSnapshot

/**
 * 离线网页模式下小程序的UI管理者
 */
internal class OfflineWebManager(
    val activity: FinAppHomeActivity,
    private val apisManager: ApisManager
) : OrientationListenLayout.OrientationListener {

    /**
     * Set once by addMoreMenu. Until it is true, updateLayoutForOrientation returns early, because
     * moreMenu has no RelativeLayout params before it is attached to container.
     */
    private var moreMenuAdded = false

    /**
     * Inflated with attachToRoot false, so the caller must add this view to the hierarchy itself.
     * The navigation bar starts with its left button hidden until web history allows going back.
     */
    val container: ViewGroup by lazy {
        val view = activity.layoutInflater.inflate(
            R.layout.fin_applet_offline_web,
            activity.findViewById<View>(R.id.container) as ViewGroup,
            false
        ) as ViewGroup
        view.findViewById<NavigationBar>(R.id.navigationBar).run {
            setAdaptToCapsule(true)
            setLeftButtonVisible(false)
        }
        view
    }
    private val navigationBar: NavigationBar by lazy {
        container.findViewById<NavigationBar>(R.id.navigationBar)
    }

    /**
     * The listener keeps the left button in step with back history and copies page titles into the
     * navigation bar.
     */
    private val webLayout: FinHTMLWebLayout by lazy {
        FinHTMLWebLayout(
            activity,
            activity.finAppletContainer.appConfig,
            apisManager,
            null,
            null,
            object : FinHTMLWebLayout.WebViewListener {
                override fun onHistoryChanged() {
                    refreshLeftButton()
                }

                override fun onReceivedTitle(title: String) {
                    navigationBar.setTitle(title)
                }
            }
        )
    }

    private val capsuleView: CapsuleView by lazy {
        activity.finAppletContainer.capsuleView
    }

    private val moreMenu: MoreMenu by lazy {
        MoreMenu.create(activity)
    }

    /**
     * Ensures the cold_start launch report is sent at most once, even if loadContent runs again.
     */
    private var coldStartReported = false

    fun setupViews() {
        // Landscape goes full screen through system UI flags, while portrait keeps a transparent
        // status bar. Both cases pass black.
        if (activity.screenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            activity.fullScreenOnBySystemUiFlags(Color.BLACK, null)
        } else {
            activity.setStatusBarTransparent(Color.BLACK, null)
        }
        capsuleView.setButtonStyle("dark")
        capsuleView.setOnMoreButtonClickListener(View.OnClickListener {
            addMoreMenu()
            moreMenu.show()
        })

        navigationBar.setTitleTextColor(Color.BLACK)
        navigationBar.setOnLeftButtonClickListener(View.OnClickListener { webLayout.goBack() })

        // In landscape the bar gets no top padding. In portrait it is pushed below the status bar,
        // so a 72px top inset becomes 72px top padding.
        ViewCompat.setOnApplyWindowInsetsListener(navigationBar) { v, insets ->
            val statusBarInset = insets.systemWindowInsetTop
            val newInset = if (activity.screenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                0
            } else {
                statusBarInset
            }
            v.setPadding(v.paddingLeft, newInset, v.paddingRight, v.paddingBottom)
            insets
        }
        // Forces an initial insets dispatch so the padding is applied without waiting for a later
        // insets change.
        ViewCompat.requestApplyInsets(navigationBar)

        container.findViewById<OrientationListenLayout>(R.id.webContainer)
            .setOnOrientationChangedListener(this)
        // The web layout fills webContainer, since -1 is MATCH_PARENT for both width and height.
        container.findViewById<OrientationListenLayout>(R.id.webContainer)
            .addView(webLayout, -1, -1)
    }

    private fun addMoreMenu() {
        // Makes repeated more-button clicks reuse the menu that is already attached.
        if (moreMenuAdded) {
            return
        }
        moreMenuAdded = true
        // Full-size params aligned to the parent's bottom. updateLayoutForOrientation may add an
        // ALIGN_TOP rule on top of these.
        val layoutParams = RelativeLayout.LayoutParams(-1, -1)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        container.addView(moreMenu, layoutParams)
        moreMenu.setMoreMenuListener(object : MoreMenu.MoreMenuListener {
            override fun getMenuPath(): String {
                return ""
            }

            override fun getMenuTitle(): String {
                return ""
            }

            override fun getMenuIcon(): Int {
                return 0
            }

            // Capsule buttons are hidden only when the menu opens in landscape, but they are shown
            // again on every close, whatever the orientation.
            override fun onMenuVisibilityChanged(isShow: Boolean) {
                if (isShow) {
                    if (activity.screenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                        capsuleView.hideButtons()
                    }
                } else {
                    capsuleView.showButtons()
                }
            }
        })
        // Applies the current orientation right after attaching, because earlier orientation
        // callbacks returned without effect.
        updateLayoutForOrientation(activity.screenOrientation())
    }

    override fun onOrientationChanged(orientation: Int) {
        updateLayoutForOrientation(orientation)
    }

    fun loadContent() {
        // The entry path is built as source path, then miniprogramRoot, then entryFile. For
        // example, root "dist" with entry "index.html" gives "<path>/dist/index.html".
        val path = activity.finAppletContainer.appConfig.getMiniAppSourcePath(activity)
        val configFile = File("$path/packageExtConfig.json")
        // When the config file is missing, only an error is logged: no URL is loaded, the capsule
        // is not configured and no cold start is reported.
        if (configFile.exists()) {
            // Malformed JSON makes the JSONObject constructor throw JSONException out of
            // loadContent.
            val config = JSONObject(configFile.readText())
            val miniprogramRoot = config.optString("miniprogramRoot")
            val entryFile = config.optString("entryFile")

            FLog.d(TAG, "loadContent miniprogramRoot:$miniprogramRoot entryFile:$entryFile")

            val indexFile = File("$path/$miniprogramRoot", entryFile)
            webLayout.getWebView().loadUrl(UrlUtils.fromFile(indexFile))

            // Capsule button visibility comes from the app config, and the navigation bar is then
            // adjusted to fit around the capsule.
            activity.finAppletContainer.appConfig.let {
                capsuleView.setButtonsVisible(
                    isShowMoreItem = !it.isHideNavigationBarMoreButton(),
                    isShowCloseItem = !it.isHideNavigationBarCloseButton()
                )
            }
            navigationBar.adjustForCapsule(capsuleView, null)

            if (!coldStartReported) {
                FLog.d(TAG, "transitionToSuccessState, cold start")
                coldStartReported = true
                activity.finAppletContainer.launchHandler.reportStart("cold_start", "")
            }
        } else {
            FLog.e(TAG, "loadContent config file not exists")
        }
    }

    fun captureSnapshot(eliminateAlpha: Boolean): Bitmap? {
        // Reading webLayout here creates it through its lazy delegate if setupViews has not done
        // so yet.
        return WebViewSnapshot.capture(webLayout.getWebView(), eliminateAlpha)
    }

    fun updateLayoutForOrientation(orientation: Int) {
        if (!moreMenuAdded) {
            return
        }
        moreMenu.updateOrientation(orientation)
        val layoutParams = moreMenu.layoutParams as RelativeLayout.LayoutParams
        val isTiffual = activity.appContext.finAppConfig.isFloatModel
        // In portrait or float mode the menu's top is anchored to webContainer, so it covers only
        // the web area. Otherwise the rule is removed and the menu fills the container at full
        // height from the bottom.
        if (orientation == Configuration.ORIENTATION_PORTRAIT ||
            isTiffual
        ) {
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.webContainer)
        } else {
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP)
        }
        // Reassigning the params makes the view pick up the changed rules.
        moreMenu.layoutParams = layoutParams
    }

    /**
     * Called from onHistoryChanged, so the back button is visible exactly while the web view can
     * go back.
     */
    private fun refreshLeftButton() {
        if (webLayout.canGoBack()) {
            navigationBar.setLeftButtonVisible(true)
        } else {
            navigationBar.setLeftButtonVisible(false)
        }
    }

    companion object {
        private const val TAG = "OfflineWebManager"
    }
}
