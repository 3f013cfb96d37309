/*
 * Adapts a plain step-building function to OnDrawActionFactory, so that every step it creates
 * carries the name of the method it came from.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory
import org.json.JSONArray

internal class FactoryActionFactory(
    private val block: (String, JSONArray) -> DrawStep
) : OnDrawActionFactory {

    override fun create(method: String, data: JSONArray): DrawStep {
        // The name is set after block returns, so it replaces any name the block gave the step.
        return block(method, data).apply { this.name = method }
    }

}
