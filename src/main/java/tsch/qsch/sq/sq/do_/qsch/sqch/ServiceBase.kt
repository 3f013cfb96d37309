/*
 * Common parent of the service handlers, adding no members to AbsFinAppletState.
 */
package tsch.qsch.sq.sq.do_.qsch.sqch

import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.state.AbsFinAppletState

abstract class ServiceBase(activity: FinAppHomeActivity) : AbsFinAppletState(activity)
