/*
 * ScopeUtils is ActivityHolder under another name; no new type is made.
 */
package app.common.core.helper.util

typealias ScopeUtils = app.core.common.util.ext.ActivityHolder
