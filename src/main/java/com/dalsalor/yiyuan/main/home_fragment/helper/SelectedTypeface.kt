/*
 * Callable singleton that loads a bundled font through the app context on each invoke.
 */
package com.dalsalor.yiyuan.main.home_fragment.helper

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.dalsalor.yiyuan.app.BTApp
import com.norteria.yiyuan.R

object SelectedTypeface : () -> Typeface {

    override fun invoke(): Typeface {
        // A null font result falls back to the default bold typeface.
        return ResourcesCompat.getFont(BTApp.getContext(), R.font.eyxdh) ?: Typeface.DEFAULT_BOLD
    }

}
