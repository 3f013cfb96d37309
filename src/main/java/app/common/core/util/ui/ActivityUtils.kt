/*
 * ActivityUtils is ActivityHolder under another name, as ScopeUtils also is.
 */
package app.common.core.util.ui

typealias ActivityUtils = app.core.common.util.ext.ActivityHolder
