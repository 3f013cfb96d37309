/*
 * Home adapter with no overrides; every hook keeps the base behaviour.
 */
package app.home.adaptive.fallback

import app.home.adaptive.HomeAdapter
import com.syvonix.lib.applet.main.FinAppHomeActivity

internal class DefaultHomeAdapter(activity: FinAppHomeActivity) : HomeAdapter(activity)
