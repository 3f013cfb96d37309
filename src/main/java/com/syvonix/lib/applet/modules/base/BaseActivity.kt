package com.syvonix.lib.applet.modules.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syvonix.lib.applet.lifecycle.LifecycleRegistry

/**
 * Base of the applet runtime's screens: it reports its lifecycle to lifecycleRegistry, after the
 * platform's own step on the way up and before it on the way down.
 */
open class BaseActivity : AppCompatActivity() {

    val lifecycleRegistry = LifecycleRegistry()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.onCreate()
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.onStart()
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.onResume()
    }

    override fun onPause() {
        lifecycleRegistry.onPause()
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.onDestroy()
        super.onDestroy()
    }
}
