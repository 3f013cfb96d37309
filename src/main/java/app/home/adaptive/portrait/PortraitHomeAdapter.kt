/*
 * Locks the home activity to portrait when its orientation hook runs, unless the activity is in
 * float window mode.
 */
package app.home.adaptive.portrait

import android.content.pm.ActivityInfo
import app.home.adaptive.HomeAdapter
import com.syvonix.lib.applet.main.FinAppHomeActivity

internal class PortraitHomeAdapter(activity: FinAppHomeActivity) : HomeAdapter(activity) {

  override fun applyOrientation() {
    super.applyOrientation()
    if (!isFloatWindowMode) {
      activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
  }
}
