/*
 * Turns a beginPath call into a draw step that the owner's context builds from ResetPathAction;
 * the method name and JSON arguments are ignored.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class BeginPathFactory(private val owner: PathFactoryMap) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return owner.context.thePath(ResetPathAction)
    }
}
