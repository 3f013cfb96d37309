package app.core.common.util.ext

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Finds the activity behind a context, and its lifecycle scope. */
object ActivityHolder {

    /** The activity the context is or wraps, null for an application context. */
    @JvmStatic
    fun findActivity(context: Context?): AppCompatActivity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is AppCompatActivity) return c
            c = c.baseContext
        }
        return null
    }

    /** The lifecycle scope of the context's activity, null when it has none. */
    @JvmStatic
    fun getLifecycleScope(context: Context?): LifecycleCoroutineScope? =
        (findActivity(context) as? LifecycleOwner)?.lifecycleScope
}
