/*
 * Decides whether an activity shows a navigation bar from the system navigation-bar background
 * view. An absent, GONE or INVISIBLE view all mean no bar.
 */
package tsch.stech.qtech.case_.a0

import android.app.Activity
import android.view.View

class NavBarUtil {
    companion object Instance {
        fun hasNavigationBar(activity: Activity): Boolean {
            val navigationBackground = activity.findViewById<View>(android.R.id.navigationBarBackground)
            if (navigationBackground != null) {
                val visibility = navigationBackground.visibility
                return visibility != View.GONE && visibility != View.INVISIBLE
            }
            return false
        }
    }
}
