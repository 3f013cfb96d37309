/*
 * Parses a Text from the JSON array each time it is invoked. getString(0) throws if the text is
 * missing, while missing numbers come back as NaN.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import org.json.JSONArray
import support.common.util.ext.number.math.orDefault

internal class StrokeTextSupplier(private val data: JSONArray) :
    () -> Canvas2DContext.Text {

    override fun invoke(): Canvas2DContext.Text {
        val text = data.getString(0)
        val x = data.optDouble(1).toFloat()
        val y = data.optDouble(2).toFloat()
        val rotate = data.optDouble(3).orDefault(-1.0f)
            .toFloat()
        return Canvas2DContext.Text(text, x, y, rotate)
    }

}
