/*
 * Contract that reports whether a nullable JSON string passes a check.
 */
package app.common.core.im.listener

interface Validator {
    fun isValid(json: String?): Boolean
}
