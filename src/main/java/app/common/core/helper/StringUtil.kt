/*
 * StringUtil here is only another name for StringUtils in the main utils package.
 */
package app.common.core.helper

typealias StringUtil = app.core.main.utils.StringUtils
