package com.dalsalor.yiyuan.custom

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import com.dalsalor.yiyuan.databinding.LayoutTitleBinding
import tsch.stech.qtech.case_.z.ImageLoader2

/**
 * The page title bar: a back button, the title text and two right-hand buttons. Clicks go to
 * the OnTitleListener; with no listener and no back listener, back closes the hosting activity.
 */
class TitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    interface OnTitleListener {
        fun onClickBack()
        fun onClickRight1()
        fun onClickRight2()
    }

    val layoutTitleBinding: LayoutTitleBinding =
        LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true)

    private var onTitleListener: OnTitleListener? = null
    private var backListener: View.OnClickListener? = null

    init {
        initView()
    }

    /** Wires the clicks and hides the right-hand buttons until one is set. */
    fun initView() {
        with(layoutTitleBinding) {
            llTitleRight1.visibility = View.GONE
            llTitleRight2.visibility = View.GONE
            titleBackImgV.setOnClickListener { onBack(it) }
            backicon.setOnClickListener { onBack(it) }
            llTitleRight1.setOnClickListener { onTitleListener?.onClickRight1() }
            llTitleRight2.setOnClickListener { onTitleListener?.onClickRight2() }
        }
    }

    private fun onBack(view: View) {
        val listener = onTitleListener
        val back = backListener
        when {
            back != null -> back.onClick(view)
            listener != null -> listener.onClickBack()
            else -> findActivity(context)?.finish()
        }
    }

    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    fun setOnTitleListener(listener: OnTitleListener?) {
        onTitleListener = listener
    }

    /** Back clicks go here first, before the OnTitleListener. */
    fun setBackListener(listener: View.OnClickListener?) {
        backListener = listener
    }

    fun setTitleText(title: String?) {
        layoutTitleBinding.titleTitleTv.text = title ?: ""
    }

    fun getTitleText(): String = layoutTitleBinding.titleTitleTv.text.toString()

    /** The page-title look of a top-level screen: the title in bold. */
    fun applyTitleStyle() {
        layoutTitleBinding.titleTitleTv.paint.isFakeBoldText = true
        layoutTitleBinding.titleTitleTv.invalidate()
    }

    /**
     * Shows the first right-hand button: the icon when iconRes is not 0, else the text. A 0 icon
     * with an empty text hides the button.
     */
    fun setRightButton(iconRes: Int, text: String?) {
        with(layoutTitleBinding) {
            if (iconRes != 0) {
                ivTitleRight1.setImageResource(iconRes)
                ivTitleRight1.visibility = View.VISIBLE
                tvTitleRight1.visibility = View.GONE
                llTitleRight1.visibility = View.VISIBLE
            } else {
                tvTitleRight1.text = text ?: ""
                tvTitleRight1.visibility = View.VISIBLE
                ivTitleRight1.visibility = View.GONE
                llTitleRight1.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /** Shows the first right-hand button as an icon loaded from a url. */
    fun setRight1ImageStyle(iconUrl: String?) {
        with(layoutTitleBinding) {
            ImageLoader2.loadPlain(ivTitleRight1, iconUrl)
            ivTitleRight1.visibility = View.VISIBLE
            tvTitleRight1.visibility = View.GONE
            llTitleRight1.visibility = View.VISIBLE
        }
    }

    fun setRightTextColor(color: Int) {
        layoutTitleBinding.tvTitleRight1.setTextColor(color)
    }

    fun setRightTitleBgColor(color: Int) {
        layoutTitleBinding.clTitleRight1Bg.setBackgroundColor(color)
    }

    /**
     * Paints the bar in a colour given as "#RRGGBB" or "#AARRGGBB": on a dark colour the title
     * turns white, on a light one black. A style that is no colour leaves the bar as it is.
     */
    fun setTittleStyle(style: String?) {
        val color = try {
            Color.parseColor(style)
        } catch (e: IllegalArgumentException) {
            return
        } catch (e: NullPointerException) {
            return
        }
        layoutTitleBinding.root.setBackgroundColor(color)
        val dark = ColorUtils.calculateLuminance(color) < 0.5
        layoutTitleBinding.titleTitleTv.setTextColor(if (dark) Color.WHITE else Color.BLACK)
    }
}
