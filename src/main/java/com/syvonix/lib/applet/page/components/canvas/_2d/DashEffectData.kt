/*
 * Turns the JSON arguments of a dash call into a DashPathEffect: element 0 is the array of dash
 * intervals and element 1 the phase.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.DashPathEffect
import org.json.JSONArray

internal class DashEffectData(private val data: JSONArray) : () -> DashPathEffect {
    override fun invoke(): DashPathEffect {
        // getJSONArray throws if element 0 is not an array, so arguments like [[4, 2], 1] give
        // intervals {4f, 2f} and phase 1f.
        val elements = data.getJSONArray(0)
        val chunk = FloatArray(elements.length())
        for (i in chunk.indices) {
            chunk[i] = elements.optDouble(i).toFloat()
        }
        val count = data.optDouble(1).toFloat()
        return DashPathEffect(chunk, count)
    }
}
