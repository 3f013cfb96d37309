/*
 * Builds the rect draw step by pairing a supplier over the raw JSON arguments with RectAction; the
 * four numbers are read only when the supplier runs.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class RectFactory(private val owner: PathFactoryMap) : (String, JSONArray) -> DrawStep {
    override fun invoke(method: String, data: JSONArray): DrawStep {
        return owner.context.thePath(
            RectSupplier(data),
            RectAction
        )
    }
}
