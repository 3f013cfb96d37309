package com.syvonix.lib.applet.media.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Settings a player gets from the page side: [imageLoaderPath] is where it keeps frames and posters. */
@Parcelize
data class VideoConfig(val imageLoaderPath: String) : Parcelable
