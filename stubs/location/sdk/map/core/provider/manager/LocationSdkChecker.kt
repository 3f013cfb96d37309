// Stand-in for the map SDK's check of which location SDK is bundled: the platform stand-in below counts as the inner one.
package location.sdk.map.core.provider.manager

import android.content.Context

object LocationSdkChecker {

    fun hasInnerMapSdk(context: Context): Boolean = true

    fun hasExtMapSdk(): Boolean = false
}
