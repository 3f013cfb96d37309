package app.core.common.util.scope

import kotlinx.coroutines.CoroutineScope
import tch.sq.implements_
import tch.sq.n0

object ThemeHolder {

    /**
     * Both scopes are created once, and every read returns the same instance.
     */
    private val lightScope = CoroutineScope(n0.ixdevia(null, 1, null).plus(implements_.ixdevia()))
    private val darkScope = CoroutineScope(n0.ixdevia(null, 1, null).plus(implements_.qtech()))

    val lightTheme: CoroutineScope
        get() = lightScope

    val darkTheme: CoroutineScope
        get() = darkScope
}
