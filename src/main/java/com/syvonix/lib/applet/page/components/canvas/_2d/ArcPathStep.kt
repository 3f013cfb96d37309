/*
 * Builds an arc DrawStep through the context's thePath, pairing ArcParams over the JSON data with
 * ArcPath. The method name is ignored.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class ArcPathStep(
    private val parent: PathFactoryMap
) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return parent.context.thePath(ArcParams(data), ArcPath)
    }

}
