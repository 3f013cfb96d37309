/*
 * Adds no members to JsResult, only a distinct type for prompt results.
 */
package dralavio

import com.syvonix.lib.applet.tbs.JsResult

interface PromptResult : JsResult
