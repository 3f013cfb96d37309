/*
 * Inflates R.layout.view_loading as this LinearLayout's children on construction; @JvmOverloads
 * also provides the one- and two-argument constructors that code and XML inflation use.
 */
package com.dalsalor.yiyuan.main.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norteria.yiyuan.R

class BackgroundLoadingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultStyle:Int = 1
) : LinearLayout(context, attributeSet,defaultStyle){
    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)
    }
}
