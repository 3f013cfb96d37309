package com.dalsalor.yiyuan.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalsalor.yiyuan.databinding.LayoutTitleBinding

/**
 * The screens' title bar (layout_title): a back button, the title and two right slots. A tap on
 * back, right slot 1 or right slot 2 goes to the [OnTitleListener]; with no listener, back closes
 * the screen.
 */
class TitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnTitleListener {
        fun onClickBack()

        fun onClickRight1() {}

        fun onClickRight2() {}
    }

    val layoutTitleBinding: LayoutTitleBinding = LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: OnTitleListener? = null

    init {
        val back = OnClickListener {
            val l = listener
            if (l != null) l.onClickBack() else (context as? Activity)?.finish()
        }
        layoutTitleBinding.titleBackImgV.setOnClickListener(back)
        layoutTitleBinding.backicon.setOnClickListener(back)
        layoutTitleBinding.llTitleRight1.setOnClickListener { listener?.onClickRight1() }
        layoutTitleBinding.llTitleRight2.setOnClickListener { listener?.onClickRight2() }
    }

    fun setOnTitleListener(listener: OnTitleListener?) {
        this.listener = listener
    }

    fun setTitleText(title: CharSequence?) {
        layoutTitleBinding.titleTitleTv.text = title
    }

    fun getTitleText(): String = layoutTitleBinding.titleTitleTv.text.toString()

    /** Text on right slot 1 (index 0) or 2 (any other index), shown. */
    fun setRightText(index: Int, text: CharSequence?) {
        val slot = if (index == 0) layoutTitleBinding.llTitleRight1 else layoutTitleBinding.llTitleRight2
        val view = if (index == 0) layoutTitleBinding.tvTitleRight1 else layoutTitleBinding.tvTitleRight2
        view.text = text
        view.visibility = View.VISIBLE
        slot.visibility = View.VISIBLE
    }

    fun setRightTextColor(color: Int) {
        layoutTitleBinding.tvTitleRight1.setTextColor(color)
        layoutTitleBinding.tvTitleRight2.setTextColor(color)
    }

    fun setRightTitleBgColor(color: Int) {
        layoutTitleBinding.clTitleRight1Bg.setBackgroundColor(color)
    }

    /** An icon (0 for none) and text on right slot 1. */
    fun setRightImage(iconRes: Int, text: CharSequence?) = setSlot(true, iconRes, text)

    /** An icon (0 for none) and text on right slot 2. */
    fun setRightButton(iconRes: Int, text: CharSequence?) = setSlot(false, iconRes, text)

    private fun setSlot(first: Boolean, iconRes: Int, text: CharSequence?) {
        val b = layoutTitleBinding
        val icon = if (first) b.ivTitleRight1 else b.ivTitleRight2
        val label = if (first) b.tvTitleRight1 else b.tvTitleRight2
        if (iconRes != 0) icon.setImageResource(iconRes)
        icon.visibility = if (iconRes != 0) View.VISIBLE else View.GONE
        label.text = text
        label.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        (if (first) b.llTitleRight1 else b.llTitleRight2).visibility = View.VISIBLE
    }
}
