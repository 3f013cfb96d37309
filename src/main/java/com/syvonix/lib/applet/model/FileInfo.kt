package com.syvonix.lib.applet.model

import android.net.Uri

/** A picked or recorded media file: its content uri and its file path (or name when no path is known). */
data class FileInfo(val uri: Uri?, val path: String?)
