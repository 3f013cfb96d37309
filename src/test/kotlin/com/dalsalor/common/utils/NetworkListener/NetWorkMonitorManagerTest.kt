/*
 * Tests NetWorkMonitorManager in two ways. First, how it maps NetworkCapabilities to a
 * NetWorkState. Second, how it reports changes to a registered receiver. caps builds shadow
 * capabilities with the given transports and, unless told otherwise, the internet capability.
 */
package com.dalsalor.common.utils.NetworkListener

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetWorkMonitorManagerTest {
    private fun caps(vararg transports: Int, internet: Boolean = true): NetworkCapabilities =
        ShadowNetworkCapabilities.newInstance().also { c ->
            transports.forEach { shadowOf(c).addTransportType(it) }
            if (internet) shadowOf(c).addCapability(NET_CAPABILITY_INTERNET)
        }

    @Test
    fun networkTypeRule() {
        // With Wi-Fi and cellular both present, Wi-Fi wins.
        assertEquals(NetWorkState.WIFI, NetWorkMonitorManager.stateOf(caps(TRANSPORT_WIFI, TRANSPORT_CELLULAR)))
        assertEquals(NetWorkState.GPRS, NetWorkMonitorManager.stateOf(caps(TRANSPORT_CELLULAR)))
        assertEquals(NetWorkState.OTHER, NetWorkMonitorManager.stateOf(caps(TRANSPORT_ETHERNET)))
        // A Wi-Fi link without NET_CAPABILITY_INTERNET counts as NONE, as do null capabilities.
        assertEquals(NetWorkState.NONE, NetWorkMonitorManager.stateOf(caps(TRANSPORT_WIFI, internet = false)))
        assertEquals(NetWorkState.NONE, NetWorkMonitorManager.stateOf(null))
    }

    /**
     * Records, in order, each state passed to onNetWorkStateChange.
     */
    class Receiver { val seen = mutableListOf<NetWorkState>(); fun onNetWorkStateChange(s: NetWorkState) { seen += s } }

    @Test
    fun registeredReceiverHearsEachChangeOnceUntilUnregistered() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val manager = NetWorkMonitorManager.getInstance()
        val receiver = Receiver()
        // The manager is registered with the application before the receiver object is.
        manager.register(app)
        manager.register(receiver)
        fun switchTo(c: NetworkCapabilities) {
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, c)
            manager.refresh()
            // Drains the main looper so a notification posted there arrives before the next
            // switch.
            ShadowLooper.idleMainLooper()
        }
        switchTo(caps(TRANSPORT_CELLULAR))
        switchTo(caps(TRANSPORT_CELLULAR))
        switchTo(caps(TRANSPORT_WIFI, internet = false))
        manager.unregister(receiver)
        switchTo(caps(TRANSPORT_WIFI))
        // Traced: cellular gives GPRS. A second cellular switch is no change and is not heard.
        // Wi-Fi without internet gives NONE. After unregistering, the final Wi-Fi change is not
        // heard. That leaves [GPRS, NONE].
        assertEquals(listOf(NetWorkState.GPRS, NetWorkState.NONE), receiver.seen)
    }
}
