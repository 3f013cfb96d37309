/*
 * Empty-state view with a message and a login button. The message comes from the emptyMessage
 * attribute of the EmptyView styleable or from setMessage. A tap on the login text goes through
 * ThrottledClickListener, which reads the loginCallback set by setOnLoginClickCallBack.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.GravityInt
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.databinding.ViewEmptyLoginBinding

class EmptyLoginView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Internal so ThrottledClickListener can invoke it after requireLogin; it stays null until
     * setOnLoginClickCallBack is called.
     */
    internal var loginCallback: (()->Unit)? = null

    private var binding: ViewEmptyLoginBinding = ViewEmptyLoginBinding.inflate(LayoutInflater.from(context), this, true)

    private var message: String? = null

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EmptyView)
        message = typedArray.getString(R.styleable.EmptyView_emptyMessage)
        binding.tvMessage.text = message

        // The listener drops taps that come within 800 ms of the last accepted one.
        binding.tvLogin.setOnClickListener(
            ThrottledClickListener(
                clickView = binding.tvLogin, throttleMillis = 800L, context = context, view = this@EmptyLoginView
            )
        )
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

    fun setOnLoginClickCallBack(callBack:()->Unit){
        this.loginCallback = callBack
    }

    fun setPaddingTop(top: Int) {
        with(binding.layoutContent) {
            // Replaces all four paddings, so any left, right or bottom padding of layoutContent
            // becomes 0.
            setPadding(0,top,0,0)
        }
    }

    fun setLoginVisible(visible: Boolean) {
        with(binding.tvLogin) {
            if (visible) {
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }
    }
}
