package com.syvonix.lib.applet.utils

import android.content.Context
import java.io.File

/**
 * The folder the locally installed X5 core is downloaded to.
 */
fun getTbsCoreFileDir(context: Context): File = File(context.filesDir, "tbs").apply { mkdirs() }

/**
 * Where the core's download info (url and ETag) is kept, to see if the downloaded core is current.
 */
fun getTbsCoreCacheFile(context: Context): File = File(getTbsCoreFileDir(context), "tbs_core_download_info.json")
