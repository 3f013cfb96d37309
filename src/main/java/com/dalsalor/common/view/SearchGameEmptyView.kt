/*
 * Builds the empty-search placeholder. It inflates a layout with one text view and reads the
 * message, link text, icon flag and two color resource ids from the EmptyView attributes. These
 * are combined into one spanned text. Taps on the link span and on the appended icon both go
 * through clickListener. setClickListener can set it after construction because the spans read the
 * field only when tapped. setMessage later replaces the combined text with plain text.
 */
package com.dalsalor.common.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.common.util.StringChecks
import app.core.common.util.ext.TextSpans
import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.databinding.LayoutSearchGameEmptyBinding
import com.dalsalor.yiyuan.utils.extension.ResExpFun

/**
 * @Description emptyView 搜索无结果 缺省页
 */
class SearchGameEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSearchGameEmptyBinding

    private var text: String? = null
    private var linkText: String? = null

    private var clickListener: (() -> Unit)? = null

    init {
        binding = LayoutSearchGameEmptyBinding.inflate(LayoutInflater.from(context), this, true)

        // Attributes are read by index into R.styleable.EmptyView. The array has to stay
        // unrecycled until the last read, so recycle comes at the very end of init.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView)
        text = typedArray.getString(2)

        linkText = typedArray.getString(1)

        val showIcon = typedArray.getBoolean(3, false)

        // 颜色属性为颜色资源 id，0 表示使用默认颜色
        val textColor = typedArray.getResourceId(4, 0)
        val linkTextColor = typedArray.getResourceId(0, 0)

        if (StringChecks.isNotEmpty(linkText)) {
            val defaultTextColor = ResExpFun.getColor(com.norteria.yiyuan.R.color.color_FF5E5F66)
            val defaultLinkTextColor = ResExpFun.getColor(com.norteria.yiyuan.R.color.appColor)
            // Only the link branch applies custom colors; the plain-text branch keeps the text
            // view's own color.
            val mTextColor = if (textColor != 0) ResExpFun.getColor(textColor) else defaultTextColor
            val mLinkTextColor = if (linkTextColor != 0) ResExpFun.getColor(linkTextColor) else defaultLinkTextColor

            binding.emptyText.text = TextSpans.createClickableText(
                text ?: "",
                mTextColor,
                linkText ?: "",
                mLinkTextColor
            ) {
                //可点击的文字点击回调
               clickListener?.invoke()
            }
        } else {
            binding.emptyText.text = text
        }
        //是否显示写新游图标
        if (showIcon) {
            // The icon span is appended after whichever text was set above, so it ends both the
            // linked and the plain message, and tapping it also fires clickListener.
            TextSpans.createImageSpanText(
                context,
                com.norteria.yiyuan.R.drawable.goto_write_new_game_info
            ) {
                clickListener?.invoke()
            }.run {
                binding.emptyText.append(this)
            }
        }
        // Without LinkMovementMethod the clickable spans would not receive taps; the transparent
        // highlight keeps a tapped span from being tinted.
        binding.emptyText.movementMethod = LinkMovementMethod.getInstance()
        binding.emptyText.highlightColor = resources.getColor(android.R.color.transparent)

        typedArray.recycle()
    }

    fun setClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    /**
     * 设置内容对齐方式
     */
    fun setContentGravity(gravity: Int) {
        binding.emptyText.gravity = gravity
    }

    /**
     * 设置内容与边缘空隙
     */
    fun setContentHorMargin(margin: Int) {
        (binding.emptyText.layoutParams as LayoutParams).apply {
            marginStart = margin
            marginEnd = margin
        }
    }

    /**
     * Overwrites the combined text, so the link, the icon and their click handling are gone after
     * this call.
     */
    fun setMessage(message: String) {
        binding.emptyText.text = message
    }

}
