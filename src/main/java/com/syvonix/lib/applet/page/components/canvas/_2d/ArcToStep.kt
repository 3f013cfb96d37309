/*
 * Builds an arcTo DrawStep through the context's thePath from ArcToParams over the JSON data and
 * ArcToPath. The method name is ignored.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class ArcToStep(
    private val parent: PathFactoryMap
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return parent.context.thePath(ArcToParams(data), ArcToPath)
    }

}
