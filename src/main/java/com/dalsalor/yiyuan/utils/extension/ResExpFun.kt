package com.dalsalor.yiyuan.utils.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Looper
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp
import app.core.common.util.scope.ThemeHolder
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat

object ResExpFun {
    fun getDrawable(drawable: Int): Drawable? {
        return ContextCompat.getDrawable(BTApp.getContext(), drawable)
    }

    /**
     * 适配资源显示，非主线程时在协程中执行
     */
    fun Resources.adaptResources(): Resources {
        // On the main thread the density is converted before returning. Otherwise it is launched
        // on ThemeHolder.lightTheme (the main thread) and may not have run when this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(this)
        } else {
            ThemeHolder.lightTheme.launch {
                AutoSizeCompat.autoConvertDensityOfGlobal(this@adaptResources)
            }
        }
        return this
    }

    fun getString2(strId: Int): String {
        return BTApp.getContext().getString(strId)
    }

    fun getString(strId: Int): String = getString2(strId)

    fun getColor(color: Int): Int {
        return ContextCompat.getColor(BTApp.getContext(), color)
    }

    /** The colour as "#RRGGBB", for HTML font tags. */
    fun getColorHex(color: Int): String = String.format("#%06X", 0xFFFFFF and getColor(color))

    /**
     * A given context's resources take precedence. A null context falls back to the app context.
     */
    fun getDimenPixelSize(id: Int, context: Context? = null): Int {
        context?.resources?.let {
            return it.getDimensionPixelSize(id)
        }
        return BTApp.getContext().resources.getDimensionPixelSize(id)
    }

}
