package app.common.base.module.game.helper

import android.text.Spannable
import android.text.SpannableStringBuilder

/** Prepares a comment's text for the HTML parse and tidies the parsed result. */
object CommentTextHelper {

    /** Line breaks become <br>, which the HTML parse keeps; a missing comment is empty. */
    @JvmStatic
    fun prepareComment(comment: String?, os: Any?): String = comment.orEmpty().replace("\n", "<br>")

    /** The parsed text without the trailing blank lines the parse leaves. */
    @JvmStatic
    fun finishComment(text: Spannable): CharSequence {
        var end = text.length
        while (end > 0 && text[end - 1].isWhitespace()) end--
        return SpannableStringBuilder(text, 0, end)
    }
}
