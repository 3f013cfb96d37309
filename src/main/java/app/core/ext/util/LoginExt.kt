package app.core.ext.util

import android.content.Context
import tsch.stech.qtech.util.LoginHelper

/** True when a user is signed in; otherwise opens the sign-in screen and gives false. */
fun requireLogin(context: Context): Boolean = LoginHelper.requireLogin(context)
