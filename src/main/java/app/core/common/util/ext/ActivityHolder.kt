package app.core.common.util.ext

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** Finds the activity behind a context (through its wrappers) and that activity's scope. */
object ActivityHolder {

    /** The AppCompatActivity the context is or wraps; null for any other context. */
    @JvmStatic
    fun findActivity(context: Context?): AppCompatActivity? {
        var ctx = context
        while (ctx != null) {
            if (ctx is AppCompatActivity) return ctx
            ctx = (ctx as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun getLifecycleScope(context: Context?): LifecycleCoroutineScope? = findActivity(context)?.lifecycleScope

    @JvmStatic
    fun findLifecycleScope(context: Context?): LifecycleCoroutineScope? = getLifecycleScope(context)

    @JvmStatic
    fun scopeOf(context: Context?): LifecycleCoroutineScope? = getLifecycleScope(context)
}
