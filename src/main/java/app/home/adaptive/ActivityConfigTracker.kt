/*
 * Keeps the activity's last seen orientation and UI mode and turns configuration changes into
 * change callbacks. It starts from the activity's current values. Each onConfigurationChanged from
 * the ActivityHooker listener compares the new values with the stored ones, and for each that
 * differs it calls the matching open hook with the new and old values before storing the new one.
 */
package app.home.adaptive

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.syvonix.lib.applet.adaptive.ActivityHooker
import com.syvonix.lib.applet.main.FinAppBaseActivity

/**
 * 监听 Activity 生命周期和 Configuration 变化
 */
internal open class ActivityConfigTracker(val activity: Activity) : ActivityHooker.ConfigurationListener {

  companion object

  /**
   * Throws ClassCastException unless the activity is a FragmentActivity.
   */
  val delegate: ActivityHooker = ActivityHooker.getInstance(activity as FragmentActivity)

  var orientation: Int = activity.resources.configuration.orientation
    private set
  var uiMode: Int = activity.resources.configuration.uiMode
    private set

  val decorView: View get() = activity.window.decorView

  /**
   * False if any link in the config chain is null.
   */
  val isFloatWindowMode: Boolean get() = activity is FinAppBaseActivity && activity.appContext.finAppConfig.uiConfig?.floatWindowConfig?.floatMode == true

  open fun initApplet() {
  }

  open fun onCreate(savedInstanceState: Bundle?) {
  }

  open fun onDestroy() {
  }

  open fun onOrientationChanged(newOrientation: Int, oldOrientation: Int) {
  }

  open fun onUiModeChanged(newUiMode: Int, oldUiMode: Int) {
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    val orientation = newConfig.orientation
    if (orientation != this.orientation) {
      onOrientationChanged(orientation, this.orientation)
      this.orientation = orientation
    }
    val uiMode = newConfig.uiMode
    if (uiMode != this.uiMode) {
      onUiModeChanged(uiMode, this.uiMode)
      this.uiMode = uiMode
    }
  }
}
