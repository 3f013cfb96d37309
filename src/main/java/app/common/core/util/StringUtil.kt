/*
 * A second StringUtil alias, again naming StringUtils from the main utils package.
 */
package app.common.core.util

typealias StringUtil = app.core.main.utils.StringUtils
