/*
 * Makes DensityHelper a second name for DimenUtils; both refer to one type.
 */
package app.base.common.util.dimen

typealias DensityHelper = app.core.common.util.ext.DimenUtils
