/*
 * Lets the home activity follow the user's rotation preference when the orientation hook runs,
 * except in float window mode.
 */
package app.home.adaptive.user

import android.content.pm.ActivityInfo
import app.home.adaptive.HomeAdapter
import com.syvonix.lib.applet.main.FinAppHomeActivity

internal class UserOrientationHomeAdapter(activity: FinAppHomeActivity) : HomeAdapter(activity) {

  override fun applyOrientation() {
    super.applyOrientation()
    if (!isFloatWindowMode) {
      activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }
  }
}
