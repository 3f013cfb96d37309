/*
 * Builds styled text for a TextView. One builder holds a placeholder word fully covered by an 11dp
 * centered image and a ClickSpan. The other joins two strings, coloring the first and making the
 * second colored and clickable through ColorClickSpan. Both return the builder to the caller, and
 * clicks fire only if the TextView has a movement method such as LinkMovementMethod.
 */
package app.core.common.util.ext

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.common.span.ColorClickSpan
import tsch.stech.qtech.tab.CenteredImageSpan
import app.core.common.util.dp2px

object TextSpans {
    /**
     * 设置 TextView 文字伪粗体
     */
    fun TextView.setFakeBold(isBold: Boolean) {
        paint.isFakeBoldText = isBold
    }

    /**
     * 创建一个带图片、可点击的文本 SpannableStringBuilder
     */
    fun createImageSpanText(
        context: Context,
        drawableId: Int,
        onClick: (() -> Unit)?
    ): SpannableStringBuilder {
        // The word is never shown; it only gives the image span characters to replace, and its
        // length sets both span ranges.
        val imageStr = "customImage"
        // The !! throws if the id resolves to no drawable.
        val drawable = ContextCompat.getDrawable(context, drawableId)!!
        // The span draws the drawable at its bounds, so it is sized here to 11dp square.
        drawable.setBounds(0, 0, dp2px(11, context), dp2px(11, context))
        val imageSpan = CenteredImageSpan(drawable)
        val spannableString = SpannableStringBuilder(imageStr)
        spannableString.setSpan(
            imageSpan,
            0,
            imageStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // clickString is the same builder, not a copy, so the click span covers exactly the
        // characters the image covers.
        val clickString = spannableString
        clickString.setSpan(
            ClickSpan(onClick),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * 设置文本颜色及点击效果
     */
    fun createClickableText(
        sourceString: String,
        sourceColor: Int,
        clickString: String,
        clickColor: Int,
        onClick: (() -> Unit)?
    ): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder()
        spannableString.append(sourceString)
        spannableString.append(clickString)
        //设置第一段文本颜色
        val firstColorSpan =
            ForegroundColorSpan(sourceColor)
        // With EXCLUSIVE_INCLUSIVE, text later inserted at a range's end joins that span. For "Hi
        // " and "more", the first span covers 0..3 and the second covers 3..7.
        spannableString.setSpan(
            firstColorSpan,
            0,
            sourceString.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        //设置第二段文本颜色及点击
        val secondColorSpan =
            ColorClickSpan(clickColor, onClick)
        spannableString.setSpan(
            secondColorSpan,
            sourceString.length,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableString
    }
}
