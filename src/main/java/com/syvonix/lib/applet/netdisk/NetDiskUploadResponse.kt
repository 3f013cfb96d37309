/*
 * Holds the origin id and storage path returned for an upload.
 */
package com.syvonix.lib.applet.netdisk

data class NetDiskUploadResponse(
        val originId: String,
        val path: String,
)
