// Stand-in for the bundled bottom-sheet library's listener (not served): told when the sheet shows, an item is picked, and it closes.
package com.syvonix.lib.applet.externallib.bottomsheet

import android.view.MenuItem

interface BottomSheetListener {
    fun onSheetShown(bottomSheet: BottomSheet, tag: Any?)

    fun onSheetItemSelected(bottomSheet: BottomSheet, menuItem: MenuItem, tag: Any?)

    fun onSheetDismissed(bottomSheet: BottomSheet, tag: Any?, dismissType: Int)
}
