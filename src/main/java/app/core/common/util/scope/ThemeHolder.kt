/*
 * Two app-wide coroutine scopes: lightTheme runs on the main dispatcher and darkTheme on IO.
 * SupervisorJob keeps one child's failure from cancelling others.
 */
package app.core.common.util.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ThemeHolder {

    private val lightScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val darkScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val lightTheme: CoroutineScope
        get() = lightScope

    val darkTheme: CoroutineScope
        get() = darkScope
}
