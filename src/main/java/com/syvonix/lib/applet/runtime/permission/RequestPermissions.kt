/*
 * Picks the permissions for the running Android level, then starts one PermissionRequest carrying
 * all three callbacks.
 */
package com.syvonix.lib.applet.runtime.permission

import android.Manifest
import android.app.Activity
import android.os.Build
import com.syvonix.lib.applet.modules.permission.PermissionRequest

/**
 * Asks for the media read permissions of mediaTypes (bits: 1 audio, 2 images, 4 video); before
 * Android 13 that is READ_EXTERNAL_STORAGE.
 */
fun requestPermissions(
    activity: Activity,
    mediaTypes: Int,
    onGranted: () -> Unit,
    onDenied: (Array<String>) -> Unit,
    onDisabledRequest: () -> Unit
) {
    // From Android 13 each set bit adds one permission: mediaTypes 6 (2 and 4) asks for images and
    // video; 0 yields an empty array.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        mutableListOf<String>().apply {
            if (mediaTypes and 1 != 0) add(Manifest.permission.READ_MEDIA_AUDIO)
            if (mediaTypes and 2 != 0) add(Manifest.permission.READ_MEDIA_IMAGES)
            if (mediaTypes and 4 != 0) add(Manifest.permission.READ_MEDIA_VIDEO)
        }.toTypedArray()
    } else {
        // Here mediaTypes is ignored; one storage permission stands for all media.
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    PermissionRequest(activity, permissions).onGranted(onGranted).onDenied(onDenied)
        .onDisallowByApplet(onDisabledRequest).go()
}
