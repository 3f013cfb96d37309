/*
 * Reports whether the file type is exactly the lowercase string png.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

/**
 * 是否是PNG
 */
class IsPngCheck(private val fileType: String): () -> Boolean {
    override fun invoke(): Boolean {
        return fileType == "png"
    }
}
