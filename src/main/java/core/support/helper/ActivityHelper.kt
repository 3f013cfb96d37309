package core.support.helper

import android.app.Activity

/**
 * Helper bound to one screen; the splash keeps one for the activity it starts from.
 */
class ActivityHelper(val activity: Activity)
