/*
 * Empty-state view showing one message, taken from the emptyMessage attribute at inflation and
 * replaceable with setMessage. The other setters change the message text's gravity and side
 * margins and the content's top padding.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.GravityInt
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.databinding.ViewEmptyBinding

class EmptyView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attributeSet, defStyleAttr) {

    private var binding: ViewEmptyBinding = ViewEmptyBinding.inflate(LayoutInflater.from(context), this, true)

    private var message: String? = null

    init {
        // With no attribute set, getString returns null and the message text starts empty.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EmptyView)
        message = typedArray.getString(R.styleable.EmptyView_emptyMessage)
        binding.tvMessage.text = message
        typedArray.recycle()
    }

    fun setContentGravity(@GravityInt gravity: Int){
        binding.tvMessage.gravity = gravity
    }

    fun setContentHorMargin(margin: Int){
        (binding.tvMessage.layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = margin
            marginEnd = margin
        }
    }

    fun setMessage(message: String){
        binding.tvMessage.text = message
    }

    fun setPaddingTop(top: Int) {
        with(binding.layoutContent) {
            // Sets the left, right and bottom padding of layoutContent to 0 along with the new
            // top.
            setPadding(0,top,0,0)
        }
    }

}
