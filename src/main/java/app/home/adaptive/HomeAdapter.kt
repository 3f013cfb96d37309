/*
 * Extends the configuration tracker for the home activity with app-config and loading-page
 * tracking. initApplet waits for the container's AppConfig, posts attaching this adapter to the
 * adaptive host, stores the config once it reports initialized and calls onAppConfigReady. It also
 * watches the loading page: attaching reports loading start and begins checking each layout pass,
 * a failure layout turning visible reports an error, and detaching reports success. Subclasses
 * override the open hooks.
 */
package app.home.adaptive

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.ContainerAppConfig
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.StackedPage
import com.syvonix.lib.applet.utils.MainHandler
import app.home.host.AdaptiveHost

internal open class HomeAdapter(activity: FinAppHomeActivity) : ActivityConfigTracker(activity), AdaptiveHost.Listener, StackedPage.Listener {

  companion object {
    private const val TAG = "MainAdaptive"
  }

  /**
   * Set only by an initialize callback; reads before then throw.
   */
  lateinit var appConfig: AppConfig

  val appHomeActivity = super.activity as FinAppHomeActivity

  private var loadingVisibility: Int = 0
  private var failureVisibility: Int = 0

  private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      val visibility = loadingPage.getFailureLayout().visibility
      // Reports only a change to VISIBLE; storing it keeps later layout passes from reporting the
      // same failure again.
      if (visibility != failureVisibility && visibility == View.VISIBLE) {
        this@HomeAdapter.onAppletLoadingError()
        failureVisibility = visibility
      }
    }
  }
  private val attachStateListener = object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
      // Snapshot on attach, so a failure layout already visible then is not reported as a new
      // error.
      loadingVisibility = loadingPage.getLoadingLayout().visibility
      failureVisibility = loadingPage.getFailureLayout().visibility
      this@HomeAdapter.onAppletLoadingStart()
      v.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onViewDetachedFromWindow(v: View) {
      // Detaching the loading page counts as success whatever the failure layout shows.
      this@HomeAdapter.onAppletLoadingSuccess()
      v.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }
  }

  open fun onAppletLoadingStart() {
    FLog.d(TAG, "onAppletLoadingStart")
  }

  open fun onAppletLoadingError() {
    FLog.d(TAG, "onAppletLoadingError")
  }

  open fun onAppletLoadingSuccess() {
    FLog.d(TAG, "onAppletLoadingSuccess")
  }

  open fun onAppConfigReady(appConfig: AppConfig) {
  }

  open fun applyOrientation() {
  }

  override fun onPageOpened(page: StackedPage) {
  }

  override fun onNavigated(page: StackedPage, toUrl: String, fromUrl: String) {
  }

  override fun onPageCovered(page: StackedPage, topPage: StackedPage) {
  }

  override fun initApplet() {
    if (!this::appConfig.isInitialized) {
      // AppConfig 尚未设置，先加载
      appHomeActivity.finAppletContainer.withAppConfig(object : ContainerAppConfig.Callback {
        override fun onAppConfig(appConfig: AppConfig) {
          // Attach runs on a later main-thread pass, and is skipped if the host is null.
          MainHandler.get().post(object : Runnable {
            override fun run() {
              val host = appHomeActivity.finAppletContainer.adaptiveHost()
              host?.attachAdapter(this@HomeAdapter)
            }
          })
          appConfig.addOnInitializeCallback(object : AppConfig.OnInitializeCallback {
            override fun onInitialized(config: AppConfig) {
              this@HomeAdapter.appConfig = config
              this@HomeAdapter.onAppConfigReady(config)
            }
          })
        }
      })
    } else {
      appConfig.addOnInitializeCallback(object : AppConfig.OnInitializeCallback {
        override fun onInitialized(config: AppConfig) {
          this@HomeAdapter.appConfig = config
          this@HomeAdapter.onAppConfigReady(config)
        }
      })
    }
    // Registered even while the config is still loading.
    loadingPage.addOnAttachStateChangeListener(attachStateListener)
  }

  /**
   * The cast fails if the root view is missing or is not a RelativeLayout.
   */
  fun getRootLayout(): ViewGroup = appHomeActivity.findViewById<View>(R.id.root) as RelativeLayout

  /**
   * Read from the container on each access, not cached.
   */
  val loadingPage: IFinAppletLoadingPage get() = appHomeActivity.finAppletContainer.loadingPage
}
